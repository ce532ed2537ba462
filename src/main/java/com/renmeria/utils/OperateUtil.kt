/*
 * Holds one untyped object that is a TimedRunner, an Activity or a list of PropertyValuesHolder,
 * and each method casts it to the type it needs. The Int 3 or TimeUnit constructor stores a
 * TimedRunner, and any other Int an empty list. createEffect needs an Activity passed to the
 * primary constructor, and the transform methods append to the list that build turns into an
 * array.
 */
package com.renmeria.utils

import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View

import effect.WinterEffect

import java.util.concurrent.TimeUnit

import tasks.TaskRunner

import timing.TimedRunner

class OperateUtil(private var activity: Any){
    /**
     * Only works after the Int 3 or TimeUnit constructor, since any other held object fails the
     * cast.
     */
    fun getActivity(): TimedRunner{
        return activity as TimedRunner
    }
    // 3 selects a timed runner in minutes, any other value an animation value list
    constructor(i: Int): this(if (i != 3) ArrayList<PropertyValuesHolder>() else TimedRunner(TaskRunner.INSTANCE, TimeUnit.MINUTES))
    constructor(timeUnit: TimeUnit): this(TimedRunner(TaskRunner.INSTANCE, timeUnit))
    /**
     * Centers the effect at half the pixel size, so 1080 by 1920 gives 540 and 960, and calls
     * prepare before returning it.
     */
    fun createEffect(context: Context, bitmap: Bitmap, pixWidth: Int, pixHeight: Int): WinterEffect{
        val snow: Bitmap = BitmapFactory.decodeResource ((activity as Activity).getResources(), R.drawable.snow)
        val snow_ground: Bitmap = BitmapFactory.decodeResource ((activity as Activity).getResources(), R.drawable.earth)
        val tree: Bitmap = BitmapFactory.decodeResource ((activity as Activity).getResources(), R.drawable.tree)
        val winterEffect = WinterEffect(context, bitmap, pixWidth / 2, pixHeight / 2, tree, snow_ground, snow)
        winterEffect.prepare()
        return winterEffect
    }

    /**
     * The array keeps the holders in the order they were added.
     */
    fun build(): Array<PropertyValuesHolder>{
        return (activity as ArrayList<PropertyValuesHolder>).toTypedArray()
    }

    /**
     * Adds an X and a Y holder with the same factor so the view scales evenly.
     */
    fun scale(f: Float){
        (activity as ArrayList<PropertyValuesHolder>).add(PropertyValuesHolder.ofFloat(View.SCALE_X, f))
        (activity as ArrayList<PropertyValuesHolder>).add(PropertyValuesHolder.ofFloat(View.SCALE_Y, f))
    }

    fun translationX(float: Float){
        (activity as ArrayList<PropertyValuesHolder>).add(PropertyValuesHolder.ofFloat(View.TRANSLATION_X, float))
    }

    fun translationY(float: Float){
        (activity as ArrayList<PropertyValuesHolder>).add(PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, float))
    }
}
