/*
 * Wraps a success value with equality, hashing and text based only on that value, so two results
 * holding equal data are equal.
 */
package unnamed;

public final class SuccessResult extends FileDeleter {
    public final Object data;

    public SuccessResult(Object data) {
        this.data = data;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SuccessResult)) {
            return false;
        }
        SuccessResult other = (SuccessResult) object;
        if (!CommonUtils.areEqual(this.data, other.data)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Object obj = this.data;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public final String toString() {
        // A value of 42 gives the text Success(data=42).
        return "Success(data=" + this.data + ")";
    }
}
