/*
 * Routes one Callback's invoke to one of several UI actions, chosen by the caseId fixed at
 * construction. Each case casts receiver to the screen type it works on and t to its argument
 * type, so a mismatched pair throws ClassCastException. Case 0 refreshes a project list, case 1
 * forwards a picked document and closes a dialog, and case 2 switches the logo editor's icon pack.
 * Case 3 opens the editor for an app, and case 4 resubmits a list. Cases 0 to 4 return Unit, and
 * any other caseId returns the result of a delegated call.
 */
package unnamed

import android.app.ProgressDialog
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope

import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.galnerel.edit.studio.bean.SubConfigs

import java.io.File
import java.util.Objects

// Several callbacks share this class; caseId selects which one runs.
public class UiActionLambda(public val receiver: Any, public val caseId: Int) : Callback {

    public override fun invoke(t: Any?): Any? {
        // Any caseId outside 0 to 4 passes receiver and t, each cast, to a single static call and
        // returns what that call returns.
        return when (caseId) {
            // The adapter's items are replaced wholesale, so notifyDataSetChanged redraws every
            // row. A vertical bias of 0.5 centres the content when the list is empty, and 0 pins
            // it to the top.
            0 -> {
                val receiver = this.receiver as HomeActivity
                val list = t as List<*>

                val adapter = receiver.binding.iconPackList.adapter
                if (adapter is StudioProjectAdapter) {
                    adapter.items = list
                    adapter.notifyDataSetChanged()
                    val layout = receiver.binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
                    // This runs only when the adapter is an StudioProjectAdapter; with any other
                    // adapter, neither the list nor the layout changes.
                    layout.verticalBias = if (list.isEmpty()) 0.5f else 0f
                }
                Unit
            }


            // The order is: the listener gets the document first, then the toast appears, and the
            // dialog is dismissed last.
            1 -> {
                val receiver = this.receiver as IconPackSelectDialog
                val selectedDocument = t as DocumentFile
                val onSelectListener = receiver.onSelectListener
                onSelectListener.invoke(selectedDocument)
                Toast.makeText(
                    receiver.requireContext(),
                    "Selected: $selectedDocument",
                    Toast.LENGTH_SHORT
                ).show()
                receiver.dismiss()
                Unit
            }


            // The label is rewritten before either branch runs, using the name produced by
            // toPackName.
            2 -> {
                val receiver = this.receiver as LogoEditBottomFragment
                val documentFile = t as DocumentFile
                receiver.binding.currentIconPackText.text = "当前IconPack: ${documentFile.name.toPackName()}"
                // The entry named Default loads no files. It pushes a copy of the current config
                // with iconPack set to an empty string. value!! throws if no config has been set
                // yet.
                if (documentFile.name == "Default") {
                    ((receiver.context as MainActivity).iconConfigState).update((receiver.context as MainActivity).iconConfigState.value!!.copy(iconPack = ""))
                } else {
                    // The zip path is the folder path plus ".zip". If iconPackPath returns
                    // /x/pack, file1 is /x/pack.zip and file2 is /x/pack.
                    val packName = documentFile.name.toPackName()
                    val zip: String? = "${iconPackPath(receiver.requireContext(), packName)}.zip"
                    val folder: String? = iconPackPath(receiver.requireContext(), packName)
                    var file1 = File(zip)
                    val file2 = File(folder)
                    // The dialog is indeterminate and not cancelable, and it is handed to
                    // ThemeInstaller together with both files and the pack name.
                    val progressDialog = ProgressDialog.show(
                        receiver.requireContext(),
                        "请稍候",
                        "正在加载图标包...",
                        true,
                        false
                    )
                    val lifecycleScope = receiver.lifecycleScope
                    // Because the install runs in the fragment's lifecycleScope on the main
                    // dispatcher, it is cancelled along with that scope.
                    CommonUtils.launch(
                        lifecycleScope,
                        DispatcherSet.main,
                        ThemeInstaller(file2, receiver, documentFile, file1, progressDialog, packName, null), 2
                    )
                }
                Unit
            }


            // Finds or creates the sub config for the tapped app, loads its IconConfig into state,
            // then swaps the app list for the editor.
            3 -> {
                val receiver = this.receiver as MainActivity
                val app = t as AppEntry
                val subConfigsState = receiver.subConfigsState
                val configState = receiver.iconConfigState
                val drawablesByComponent =
                    (receiver.iconPackManagerLazy().value as IconPackManager).componentDrawables()
                val component = app.component
                // The component string is looked up in the icon pack's map, and only the first
                // name is used. With no entry, package com.a and class com.a.Main give the key
                // com.a_com.a.Main.
                val names = drawablesByComponent[component.toString()] as List<*>?
                val name = names?.firstOrNull() as String?
                // Fall back to "package_class" when the icon pack has no entry for this component.
                val key = if (name.isNullOrEmpty()) "${component.packageName}_${component.className}" else name
                var subConfig =
                    (subConfigsState.value as Iterable<*>).firstOrNull { (it as SubConfigs).key == key } as SubConfigs?
                val current = configState.value as IconConfig?
                receiver.configBackup = current?.deepCopy()
                // A new sub config is named sub_configs_<key>.json. It is appended to a fresh copy
                // of the list, so the state receives a new list object, and configState is then
                // updated with its own current value.
                if (subConfig == null) {
                    subConfig = SubConfigs(key, "sub_configs_$key.json")
                    val newList = ArrayList<Any?>()
                    newList.addAll(subConfigsState.value as Collection<*>)
                    newList.add(subConfig)
                    subConfigsState.update(newList)
                    configState.update(configState.value!!)
                } else {
                    // A saved config for this sub config is loaded from projectDir. If none is
                    // found, a deep copy of the current config is used instead.
                    var config = loadIconConfig(receiver, receiver.projectDir, subConfig.name)
                    if (config == null) {
                        config = (configState.value as IconConfig).deepCopy()
                    }
                    configState.update(config)
                }
                // Sub config and app are set only after configState already holds the matching
                // config.
                receiver.currentSubConfig.update(subConfig)
                receiver.selectedApp.update(app)
                receiver.binding.editorLayout.visibility = View.VISIBLE
                receiver.binding.appListLayout.visibility = View.GONE
                Unit
            }
            4 -> {
                // The list sent to the adapter is fixedItems followed by every incoming item,
                // built as a new list on each call.
                val controller = this.receiver as ItemListController
                val list = t as List<*>
                Objects.toString(list)
                controller.adapter.submitList(controller.fixedItems + list)
                Unit
            }
            else -> com.ironsource.sdk.controller.v.k(
                this.receiver as com.ironsource.sdk.controller.v,
                t as com.ironsource.vh
            )
        }
    }
}
