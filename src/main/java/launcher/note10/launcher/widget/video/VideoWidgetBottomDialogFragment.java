/*
 * A bottom-sheet dialog that shows a two-column grid of widget videos, built from a remote node
 * list fetched through Request.loadNodeList. Each cell shows the video's name and preview, plus
 * either a download button or a status label, depending on whether the video's local folder
 * already holds files. Download clicks reach downloadVideo, which delegates to
 * VideoResourceManager. The fragment and its adapter share one ArrayList: network callbacks
 * rewrite it in place, and the adapter reads the same instance. onViewCreated must run before
 * onDelayedRun, because it sets the progressBar and adapter fields that onDelayedRun reads.
 */
package launcher.note10.launcher.widget.video;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import launcher.note10.launcher.R;
import launcher.note10.launcher.widget.custom.CustomVideoWidgetView;

import unnamed.ClickDispatcher;
import unnamed.CommonUtils;
import unnamed.ItemCallback;
import unnamed.IterableUtils;
import unnamed.MultiClickListener;
import unnamed.RefreshRunnable;
import unnamed.TaskDispatcher2;

public final class VideoWidgetBottomDialogFragment extends BottomSheetDialogFragment {
    /**
     * Null until onViewCreated builds it; onDelayedRun checks it before refreshing.
     */
    public VideoListAdapter adapter;
    public ProgressBar progressBar;
    /**
     * The same instance is handed to VideoListAdapter, which keeps the reference rather than a
     * copy, so updates must clear and refill this list instead of assigning a new one.
     */
    private final ArrayList videoList = new ArrayList();

    private RecyclerView recyclerView;
    private final int supportVersion = 1;
    public CustomVideoWidgetView videoWidgetView;

    public static final class Companion {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater throws NullPointerException here; attachToRoot is false because the
        // fragment attaches the returned view itself.
        inflater.getClass();
        return inflater.inflate(R.layout.dialog_video_widget_bottom, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        // Each lookup is null-checked and then cast, so a layout missing an id throws
        // NullPointerException, and a view of the wrong type throws ClassCastException.
        View listView = view.findViewById(R.id.video_list_recycler);
        listView.getClass();
        this.recyclerView = (RecyclerView) listView;
        View progressView = view.findViewById(R.id.progress_bar);
        progressView.getClass();
        this.progressBar = (ProgressBar) progressView;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Two columns, so six items fill three rows.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // Given to the adapter as onDownloadClick; both of the adapter's dispatch methods
            // invoke it with the clicked VideoItem.
            ItemCallback itemCallback = new ItemCallback(this, 6);
            ArrayList<VideoItem> list = this.videoList;
            VideoListAdapter adapter = new VideoListAdapter(list, itemCallback);
            this.adapter = adapter;
            RecyclerView listRecycler = this.recyclerView;
            if (listRecycler != null) {
                listRecycler.setAdapter(adapter);
                ProgressBar progressBar = this.progressBar;
                if (progressBar != null) {
                    // The spinner stays visible until onDelayedRun sets it to GONE.
                    progressBar.setVisibility(View.VISIBLE);
                    FragmentActivity activity = getActivity();
                    // With no activity, the method returns without making a request, and the
                    // spinner is left visible.
                    if (activity != null) {
                        Type type = TypeToken.get(VideoItem.class).getType();
                        type.getClass();
                        // onResult and onUpgrade(ArrayList) below rebuild the list in the same
                        // way, so an upgraded node list replaces the shown items under the same
                        // equality rule.
                        Request.Companion.loadNodeList(
                                activity,
                                " https://assets.example/widget-res/",
                                "p_m_video",
                                "p_m_video",
                                new Request.Callback<VideoItem>() {
                                    @Override
                                    public final void onResult(ArrayList<NodeBean<VideoItem>> list) {
                                        // Refers to the fragment's videoList, which is also the
                                        // adapter's items.
                                        ArrayList<VideoItem> currentList = videoList;
                                        ArrayList<NodeBean<VideoItem>> supported = new ArrayList<>();
                                        for (NodeBean<VideoItem> node : list) {
                                            // every item has version 0
                                            if (supportVersion >= 0) {
                                                supported.add(node);
                                            }
                                        }
                                        ArrayList<VideoItem> items = new ArrayList<>(IterableUtils.collectionSizeOrDefault(10, supported));
                                        for (NodeBean<VideoItem> nodeBean : supported) {
                                            // The VideoItem comes from the node's resources, and
                                            // its name and preview are then overwritten from the
                                            // node itself, so the item is changed in place; a null
                                            // node name or preview throws in the setters.
                                            VideoItem videoItem = nodeBean.getResources();
                                            videoItem.setPreviewUrl(nodeBean.getPreview());
                                            videoItem.setName(nodeBean.getName());
                                            items.add(videoItem);
                                        }
                                        // List.equals compares element by element using
                                        // VideoItem.equals, so order matters: the same three items
                                        // in the same order leave the list untouched, while the
                                        // same items swapped replace it.
                                        ArrayList<VideoItem> newList = new ArrayList<>(items);
                                        // The list is replaced only when its contents change; a
                                        // result with equal items keeps the current ones.
                                        if (!newList.equals(currentList)) {
                                            currentList.clear();
                                            currentList.addAll(newList);
                                        }
                                        // The UI task is posted whether or not the list changed,
                                        // but only while the fragment is attached.
                                        Activity hostActivity = VideoWidgetBottomDialogFragment.this.getActivity();
                                        if (hostActivity != null) {
                                            hostActivity.runOnUiThread(new TaskDispatcher2(VideoWidgetBottomDialogFragment.this, 3));
                                        }
                                    }

                                    @Override
                                    public final void onUpgrade(ArrayList<NodeBean<VideoItem>> list) {
                                        // Same rebuild as onResult.
                                        ArrayList<VideoItem> currentList = videoList;
                                        ArrayList<NodeBean<VideoItem>> supported = new ArrayList<>();
                                        for (NodeBean<VideoItem> node : list) {
                                            // every item has version 0
                                            if (supportVersion >= 0) {
                                                supported.add(node);
                                            }
                                        }
                                        ArrayList<VideoItem> items = new ArrayList<>(IterableUtils.collectionSizeOrDefault(10, supported));
                                        for (NodeBean<VideoItem> nodeBean : supported) {
                                            VideoItem videoItem = nodeBean.getResources();
                                            videoItem.setPreviewUrl(nodeBean.getPreview());
                                            videoItem.setName(nodeBean.getName());
                                            items.add(videoItem);
                                        }
                                        ArrayList<VideoItem> newList = new ArrayList<>(items);
                                        if (!newList.equals(currentList)) {
                                            currentList.clear();
                                            currentList.addAll(newList);
                                        }
                                        Activity hostActivity = VideoWidgetBottomDialogFragment.this.getActivity();
                                        if (hostActivity != null) {
                                            hostActivity.runOnUiThread(new TaskDispatcher2(VideoWidgetBottomDialogFragment.this, 3));
                                        }
                                    }

                                    @Override
                                    public final void onFail(Throwable e) {
                                        // The Throwable is not inspected; every failure leads to
                                        // the same UI task, and only while attached.
                                        Activity hostActivity = VideoWidgetBottomDialogFragment.this.getActivity();
                                        if (hostActivity != null) {
                                            hostActivity.runOnUiThread(new RefreshRunnable(VideoWidgetBottomDialogFragment.this, 25));
                                        }
                                    }

                                    @Override
                                    public final void onUpgrade(String value) {
                                        // Only checks the value for null; nothing else is done
                                        // with it.
                                        value.getClass();
                                    }
                                },
                                type
                        );
                        return;
                    }
                    return;
                }
                CommonUtils.throwUninitialized("progressBar");
                return;
            }
            CommonUtils.throwUninitialized("recyclerView");
            return;
        }
        CommonUtils.throwUninitialized("recyclerView");
    }

    /**
     * Hides the spinner, then rebinds the whole grid. It throws through throwUninitialized if
     * onViewCreated has not set progressBar; if the adapter is still null, it only hides the
     * spinner.
     */
    public static void onDelayedRun(VideoWidgetBottomDialogFragment fragment) {
        ProgressBar progressBar = fragment.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            VideoListAdapter adapter = fragment.adapter;
            if (adapter != null) {
                // Rebinding every cell also re-checks each video's download folder, so newly
                // downloaded videos switch to the status label.
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        CommonUtils.throwUninitialized("progressBar");
    }

    /**
     * One grid entry: url comes from the node's resources JSON, while name and previewUrl are set
     * from the node during the rebuild. Equality over all three fields drives the list-change
     * check.
     */
    public static final class VideoItem {
        private String name;
        /**
         * Gson maps the JSON key res_url to this field.
         */
        @SerializedName("res_url")
        private String url;
        private String previewUrl;

        public final String getUrl() {
            return url;
        }

        public final String getName() {
            return name;
        }

        public final void setName(String name) {
            name.getClass();
            this.name = name;
        }

        public final String getPreviewUrl() {
            return previewUrl;
        }

        public final void setPreviewUrl(String previewUrl) {
            previewUrl.getClass();
            this.previewUrl = previewUrl;
        }

        /**
         * Compares name, url and previewUrl in that order and stops at the first difference.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VideoItem)) {
                return false;
            }
            VideoItem videoItem = (VideoItem) other;
            if (!CommonUtils.areEqual(name, videoItem.name)) {
                return false;
            }
            if (!CommonUtils.areEqual(url, videoItem.url)) {
                return false;
            }
            return CommonUtils.areEqual(previewUrl, videoItem.previewUrl);
        }

        @Override
        public final int hashCode() {
            // Combines the fields as (h(name) * 31 + h(url)) * 31 + h(previewUrl). Each field is
            // dereferenced, so a null name, url or previewUrl throws NullPointerException.
            int result = name.hashCode();
            result = result * 31 + url.hashCode();
            return result * 31 + previewUrl.hashCode();
        }

        @Override
        public final String toString() {
            // The version, preview_name and prime parts are fixed text, not fields of this class.
            return "VideoItem(name=" + name + ", url=" + url + ", previewUrl=" + previewUrl + ", version=0, preview_name=null, prime=false)";
        }
    }

    /**
     * Declared as an inner class so it can reach the fragment's context and pass the fragment to
     * click handlers.
     */
    public final class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
        private final List<VideoItem> items;
        private final ItemCallback onDownloadClick;

        public VideoListAdapter(ArrayList<VideoItem> list, ItemCallback onDownloadClick) {
            super();
            list.getClass();
            // Keeps the caller's list itself, so items always reflects the fragment's videoList.
            this.items = list;
            this.onDownloadClick = onDownloadClick;
        }

        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            parent.getClass();
            // attachToRoot is false because RecyclerView attaches each item view itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_widget, parent, false);
            Objects.requireNonNull(itemView);
            return new ViewHolder(itemView);
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            private final Button downloadButton;
            private final ImageView previewImage;
            private final TextView statusText;
            private final TextView nameText;

            /**
             * Looks up the four child views once per holder; a missing id throws
             * NullPointerException, and a wrong view type throws ClassCastException.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                View previewView = itemView.findViewById(R.id.preview_image);
                previewView.getClass();
                this.previewImage = (ImageView) previewView;
                View nameView = itemView.findViewById(R.id.video_name);
                nameView.getClass();
                this.nameText = (TextView) nameView;
                View buttonView = itemView.findViewById(R.id.download_button);
                buttonView.getClass();
                this.downloadButton = (Button) buttonView;
                View statusView = itemView.findViewById(R.id.status_text);
                statusView.getClass();
                this.statusText = (TextView) statusView;
            }

            public final ImageView getPreviewImage() {
                return this.previewImage;
            }

            public final TextView getNameText() {
                return this.nameText;
            }

            public final Button getDownloadButton() {
                return this.downloadButton;
            }

            public final TextView getStatusText() {
                return this.statusText;
            }
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final void onBindViewHolder(ViewHolder holder, int position) {
            holder.getClass();
            // position indexes the shared list directly, so the list must not shrink without the
            // adapter being notified.
            VideoItem videoItem = items.get(position);
            holder.getNameText().setText(videoItem.getName());
            Fragment host = VideoWidgetBottomDialogFragment.this;
            Context context = host.getContext();
            // A detached fragment has no context, so the preview load is skipped.
            if (context != null) {
                Request.Companion.loadImage(context, holder.getPreviewImage(), null, videoItem.getPreviewUrl(), 0, null);
            }
            // Defaults to false when there is no context, so a cell bound while detached shows the
            // download button.
            boolean isDownloaded = false;
            Context context2 = host.getContext();
            if (context2 != null) {
                // Download state is keyed by name, so two items with the same name share one
                // folder and always show the same state.
                isDownloaded = VideoResourceManager.isVideoDownloaded(context2, videoItem.getName());
            }
            // Holders are recycled, so each branch sets the visibility of both the button and the
            // status label; otherwise a reused cell could keep the state of the item it showed
            // before.
            if (isDownloaded) {
                holder.getDownloadButton().setVisibility(View.GONE);
                holder.getStatusText().setVisibility(View.VISIBLE);
                holder.getStatusText().setText("已下载");
                // In this branch the click handler receives the fragment; the branch below passes
                // the adapter instead.
                holder.itemView.setOnClickListener(new ClickDispatcher(9, VideoWidgetBottomDialogFragment.this, videoItem));
                return;
            }
            // A video that is not downloaded gets listeners on both the button and the whole cell.
            holder.getDownloadButton().setVisibility(View.VISIBLE);
            holder.getStatusText().setVisibility(View.GONE);
            holder.getDownloadButton().setOnClickListener(new MultiClickListener(2, this, videoItem));
            holder.itemView.setOnClickListener(new ClickDispatcher(10, this, videoItem));
        }

        /**
         * Both dispatch methods forward the item to the same onDownloadClick callback; they differ
         * only in name.
         */
        public static void dispatchDownloadClick(VideoListAdapter videoListAdapter, VideoItem videoItem) {
            videoListAdapter.onDownloadClick.invoke(videoItem);
        }

        public static void dispatchItemDownload(VideoListAdapter videoListAdapter, VideoItem videoItem) {
            videoListAdapter.onDownloadClick.invoke(videoItem);
        }
    }

    /** Downloads the item's video (a zip, unpacked into its folder); the list then shows it as there. */
    public final void downloadVideo(VideoItem videoItem) {
        // With no context, nothing is started and no callback ever runs.
        Context context = getContext();
        if (context != null) {
            // The name becomes the folder name. A null url or name throws NullPointerException
            // inside downloadVideoZip before the download begins.
            VideoResourceManager.downloadVideoZip(context, videoItem.getUrl(), videoItem.getName(),
                    new VideoWidgetBottomDialogFragment$downloadVideo$1$1(this, context, videoItem));
        }
    }
}
