package com.example.feedback_client;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.SelectableItem;

/**
 * Stand-in for the feedback client library's screen (com.example.feedback_client), which is not
 * built into this app (its feedback button mails the developer instead): the members that its
 * kinds in the app's switches (UiMessageHandler 3, ClickRouter 10, MarkAllReadTouchListener) read;
 * nothing opens it.
 */
public class MainActivity extends Activity {
    public static final String TAG = "FeedbackClient";

    public ProgressDialog progressDialog;
    public RadioGroup typeGroup;
    public EditText contentEdit;
    public TextView addImageText;
    public ImageView imagePreview;
    public ImageView addImageIcon;
    public View addImageLayout;
    public SharedPreferences.Editor editor;
    /** The text sent last, and the sent and answered items of the history. */
    public String content;
    public String historyJson;
    public SelectableItem latestFeedback;
    public final ArrayList<SelectableItem> feedbackList = new ArrayList<>();
    public BaseAdapter feedbackAdapter;
    public final ArrayList<SelectableItem> items = feedbackList;
    public BaseAdapter adapter;
}
