package com.example.feedback_client;

import android.app.Activity;

/** Stand-in for the feedback client library's FAQ screen, which ClickRouter kind 10 opens. */
public class FeedbackFAQActivity extends Activity {
}
