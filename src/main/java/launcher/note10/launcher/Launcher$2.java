/*
 * Empty implementation of the async initialization callback interface, with no members of its own.
 */
package launcher.note10.launcher;

    final class Launcher$2 implements AsyncInitializationManager$InitializationCallback {}
