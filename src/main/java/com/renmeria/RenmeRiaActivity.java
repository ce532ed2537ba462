package com.renmeria;

/** The toolbox's "DIY wallpaper": the DIY wallpaper editor, RenmeRiaEdit. */
public class RenmeRiaActivity extends RenmeRiaEdit {
}
