/*
 * Process-wide MutableLiveData instances shared through static fields. errorState is the same
 * object as errorData, and resultState is the same object as resultData, so a value set through
 * either name reaches observers of both.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public abstract class LiveDataHolder {
    public static final MutableLiveData loadingData;
    public static final MutableLiveData errorData;
    public static final MutableLiveData errorState;
    public static final MutableLiveData successData;
    public static final MutableLiveData progressData;

    public static final MutableLiveData resultData;
    public static final MutableLiveData resultState;

    static {
        loadingData = new MutableLiveData();
        errorData = new MutableLiveData();
        errorState = errorData;
        successData = new MutableLiveData();
        progressData = new MutableLiveData();

        resultData = new MutableLiveData();
        resultState = resultData;
    }
}
