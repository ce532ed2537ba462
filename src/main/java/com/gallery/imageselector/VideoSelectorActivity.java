package com.gallery.imageselector;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The video picker of the image selector's library: the videos found (VideoItem) and the ones
 * picked. Its kinds in MultiCallback (a cancelled pick closes it) and TaskRunnable4 (kind 22)
 * read them; nothing in this app opens it.
 */
public class VideoSelectorActivity extends AppCompatActivity {
    public static ArrayList sSelectedList = new ArrayList();
    public ArrayList videos;
}
