package unnamed;

/**
 * Stand-in for an internal class of the ironSource LevelPlay SDK that the app's kind-switch
 * MultiCallback names (a reference to an ad unit's name); no ad unit exists here.
 */
public final class NameRef {
}
