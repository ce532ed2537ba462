/*
 * Shows a row of decoration tiles in a RecyclerView, followed by one trailing add tile. For each
 * decoration, binding loads an image from the fragment's icon pack manager, or else from a file,
 * and greys out disabled entries. The tile at selectedIndex gets a selection frame and an action
 * button. Each bind builds fresh click handlers that receive the adapter itself, and they read
 * listener, onItemClick and selectedPosition from it. Frames and buttons change only when a tile
 * is rebound, so a change to selectedIndex or decorationList shows up only after a notify call.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.galnerel.edit.studio.bean.Decoration

import java.io.File
import java.util.ArrayList

import launcher.note10.launcher.R

/**
 * The adapter keeps decorationList by reference, and both getItemCount and onBindViewHolder read
 * it directly.
 */
class DecorationAdapter(
    val fragment: DecorationFragment,
    val context: Context,
    val decorationList: ArrayList<Decoration>,
    val itemLeventListener: DecorationItemListener,
    val addDecorationClickListener: AddDecorationListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Marks the position that shows the frame and action button. Its starting value 0 is the first
     * decoration, or the add tile when the list is empty.
     */
    @JvmField
    var selectedIndex = 0

    // One extra trailing item is the "add decoration" slot.
    override fun getItemCount(): Int {
        // With 3 decorations this returns 4, and position 3 is the add tile.
        return decorationList.size + 1
    }

    /**
     * Every position, including the add tile, uses the same layout and binding, so viewType is
     * ignored.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DecorationViewHolder(
            DataBindingUtil.inflate<ImageItemBindingBase>(
                LayoutInflater.from(viewGroup.context), R.layout.lib_decoration_display_item, viewGroup, false
            )
        )
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates DecorationViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as DecorationViewHolder
        val binding = holder.binding
        // Positions below the list size are decorations. Position size is the add tile, which
        // skips image loading, so a recycled view keeps its old bitmap but hides it further down.
        if (position < decorationList.size) {
            val decor = decorationList[position]
            // The icon pack drawable is tried first, by decoration name. If it is null, the code
            // reads <external files dir>/icon_studio/decoration/<name>. If that file is missing,
            // null is passed and the image is cleared.
            holder.binding.decorationImage.setImageBitmap(
                fragment.iconPackManager.loadDrawable(
                    context.resources,
                    context.packageName,
                    decor.name,
                    null
                )?.toBitmap()
                    ?: run {
                        val decoration_file = File(
                            "${context.getExternalFilesDir(null)?.absolutePath}/icon_studio/decoration/${decor.name}"
                        )
                        if (decoration_file.exists()) {
                            BitmapFactory.decodeFile(
                                decoration_file.absolutePath
                            )
                        } else {
                            null
                        }
                    })
            // Both branches set the filter because views are recycled. Saturation 0 makes the
            // image greyscale, and clearColorFilter removes a grey left over from an earlier item.
            if (decor.enabled) {
                binding.decorationImage.clearColorFilter()
            } else {
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0f)
                binding.decorationImage.setColorFilter(ColorMatrixColorFilter(colorMatrix))
            }
        }
        val selectionFrame = binding.selectionFrame
        val addButton = binding.addButton
        val decorationImage = binding.decorationImage
        val actionButton = binding.actionButton

        // Both views depend only on position == selectedIndex, which is checked again on every
        // bind.
        selectionFrame.setVisibility(
            if (position == selectedIndex) View.VISIBLE else View.GONE
        )
        actionButton.setVisibility(
            if (position == selectedIndex) View.VISIBLE else View.GONE
        )
        // This runs after the selection checks above, so the add tile never shows a frame or
        // action button, even when selectedIndex equals the list size.
        if (position == decorationList.size) {
            addButton.setVisibility(View.VISIBLE)
            decorationImage.setVisibility(View.GONE)
            actionButton.setVisibility(View.GONE)
            binding.selectionFrame.setVisibility(View.GONE)
        } else {
            addButton.setVisibility(View.GONE)
            decorationImage.setVisibility(View.VISIBLE)
        }
        // The image and add-button handlers receive the holder and tag 1. The action button
        // instead captures the position at bind time, with tag 2.
        decorationImage.setOnClickListener(MultiClickListener(1, this, holder))
        addButton.setOnClickListener(ClickDispatcher(1, this, holder))
        actionButton.setOnClickListener(PositionClickListener(position, 2, this))
    }

    // What the tile click handlers (MultiClickListener 1, ClickDispatcher 1) read: the item
    // listener hears a tapped decoration's position, onItemClick a tap on the add tile.
    @JvmField
    val listener: Callback = itemLeventListener

    /**
     * This is the same object as addDecorationClickListener, exposed as a Callback.
     */
    @JvmField
    val onItemClick: Callback = addDecorationClickListener

    /** The position of the last tap on the add tile. */
    @JvmField
    var selectedPosition = 0
}
