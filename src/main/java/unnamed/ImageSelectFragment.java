/*
 * Bottom sheet that lists image files from a folder under the public Pictures directory in a
 * four-column grid. The view model is resolved lazily. onCreateView inflates the binding, wires
 * the adapter, observes the view model's images with the view lifecycle, then starts a background
 * IconFileTask for the folder. getBinding is valid only after onCreateView assigns the field.
 */
package unnamed;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;
import launcher.note10.launcher.R;

public final class ImageSelectFragment extends DimlessBottomSheetFragment {

    public final ViewModelLazy viewModel;
    public final String folderPath;
    public ImageSelectAdapter adapter;
    public String folderName;
    public LibImageSelectContainerBinding binding;

    public ImageSelectFragment() {
        ProducerLambda ownerProducer = new ProducerLambda(this, 1);
        InitializerLambda ownerInitializer = new InitializerLambda(ownerProducer, 2);
        DispatcherKey uninitialized = DispatcherKey.UNINITIALIZED;
        // The lazy owner starts out holding the UNINITIALIZED sentinel, so its initializer runs on
        // first access. The same holder feeds the view model's store, factory and extras
        // providers.
        SafeLazy ownerLazy = new SafeLazy();
        ownerLazy.initializer = ownerInitializer;
        ownerLazy.value = uninitialized;
        this.viewModel = new ViewModelLazy(ClassReferences.of(StudioImagesViewModel.class), new ProducerLambda(ownerLazy, 2), new DefaultViewModelFactoryProvider(this, ownerLazy), new DefaultViewModelExtrasProvider(ownerLazy));
        // Fixed at construction. With folderName below, the loaded path becomes
        // <Pictures>/icon_studio/iconpack.
        this.folderPath =  new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "icon_studio").getAbsolutePath();
        this.folderName = "iconpack";
    }

    public final LibImageSelectContainerBinding getBinding() {
        LibImageSelectContainerBinding binding;
        binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Objects2.throwUninitialized("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LibImageSelectContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.lib_image_select_container, container, false, null);
        // Stored before the getBinding calls below, which would otherwise take the uninitialized
        // path.
        this.binding = binding;

        ItemDiffCallback diffCallback = new ItemDiffCallback();
        this.adapter = new ImageSelectAdapter(diffCallback);
        this.getBinding().imageList.setLayoutManager(new GridLayoutManager(this.requireContext(), 4));
        this.getBinding().imageList.setAdapter(this.adapter);
        LiveData images = ((StudioImagesViewModel) this.viewModel.getValue()).images;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        FragmentCallback handler = new FragmentCallback(this, 1);

        // Bound to the view lifecycle owner, so the observer is dropped when the view is destroyed
        // even if the fragment survives.
        images.observe(owner, new FunctionObserver(handler, 0));
        String path = this.folderPath + "/" + this.folderName;
        StudioImagesViewModel repository = (StudioImagesViewModel)this.viewModel.getValue();
        CoroutineScope scope = ViewModelKt.getViewModelScope(repository);
        // Runs on the view model's scope, so the load is cancelled only when the view model is
        // cleared, not when this view goes away.
        Objects2.launch(scope, DispatcherHolder.background, new IconFileTask(repository, path, null, 1), 2);
        binding = this.binding;
        if (binding != null) {
            return binding.getRoot();
        } else {
            Objects2.throwUninitialized("binding");
            throw null;
        }
    }
}
