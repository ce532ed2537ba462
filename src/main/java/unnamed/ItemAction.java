/*
 * Actions an item can offer, such as delete, download or apply.
 */
package unnamed;

public enum ItemAction {
    ROTATION,
    DELETE,
    INFORMATION,
    EDIT,
    CUSTOMIZE,
    EFFECTS,
    DOWNLOAD,
    PROGRESS,
    APPLY,
    APPLY_TEXT;

    ItemAction() {
    }
}
