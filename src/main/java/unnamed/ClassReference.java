/*
 * Wraps a Java Class to answer name and instance queries in Kotlin terms without full Kotlin
 * reflection. Names are first looked up through CommonUtils mapping tables and fall back to the
 * Java names. Instance checks for Function0 to Function22 go through a position index built once
 * in the static block. Equality and hashing both go through FileDeleter.toJavaObjectType, which
 * keeps the two consistent.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ClassReference implements KClass, ReflectClassifier, ReflectClassMarker {

    // Maps each function interface class to its position in the list below
    public static final Map KOTLIN_CLASS_INDEX;
    public final Class jClass;

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public Class getJClass() {
        return this.jClass;
    }

    /**
     * Returns null for anonymous and local classes. For an array with a primitive component, the
     * component's mapped name gets "Array" appended, and any other array reports kotlin.Array.
     */
    public String getQualifiedName() {
        Class jClass = this.jClass;
        if (jClass.isAnonymousClass() || jClass.isLocalClass()) {
            return null;
        }
        if (jClass.isArray()) {
            Class componentType = jClass.getComponentType();
            String str = null;
            if (componentType.isPrimitive()) {
                String qualifiedName = CommonUtils.qualifiedNameOf(componentType.getName());
                if (qualifiedName != null) {
                    str = qualifiedName.concat("Array");
                }
            }
            if (str == null) {
                return "kotlin.Array";
            }
            return str;
        }
        // Non-array classes prefer the mapped name and fall back to the Java canonical name.
        String mappedName = CommonUtils.qualifiedNameOf(jClass.getName());
        if (mappedName == null) {
            return jClass.getCanonicalName();
        }
        return mappedName;
    }

    /**
     * Anonymous classes yield null. Arrays follow the same rule as getQualifiedName but use simple
     * names, falling back to plain "Array".
     */
    public String getSimpleName() {
        Class jClass = this.jClass;
        if (jClass.isAnonymousClass()) {
            return null;
        }
        if (jClass.isLocalClass()) {
            String simpleName = jClass.getSimpleName();
            Method enclosingMethod = jClass.getEnclosingMethod();
            // Local classes have the enclosing method's or constructor's name plus '$' stripped
            // from the front. When neither exists, everything up to the '$' found from index 0 is
            // dropped, and a name without '$' is returned unchanged.
            if (enclosingMethod != null) {
                return StringUtils.substringAfter(simpleName, enclosingMethod.getName() + "$");
            }
            Constructor enclosingConstructor = jClass.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringUtils.substringAfter(simpleName, enclosingConstructor.getName() + "$");
            }
            int dollarIndex = StringUtils.indexOf(simpleName, '$', 0, 6);
            if (dollarIndex == -1) {
                return simpleName;
            }
            String substring = simpleName.substring(dollarIndex + 1, simpleName.length());
            return substring;
        } else if (jClass.isArray()) {
            Class componentType = jClass.getComponentType();
            String str = null;
            if (componentType.isPrimitive()) {
                String simple = CommonUtils.simpleNameOf(componentType.getName());
                if (simple != null) {
                    str = simple.concat("Array");
                }
            }
            if (str == null) {
                return "Array";
            }
            return str;
        } else {
            String mappedSimpleName = CommonUtils.simpleNameOf(jClass.getName());
            if (mappedSimpleName == null) {
                return jClass.getSimpleName();
            }
            return mappedSimpleName;
        }
    }

    public boolean isInstance(Object value) {
        Class jClass = this.jClass;
        // Function interfaces are checked by their position in KOTLIN_CLASS_INDEX rather than by
        // Class.isInstance.
        Integer num = (Integer) ClassReference.KOTLIN_CLASS_INDEX.get(jClass);
        if (num != null) {
            return ScreenMetrics.matchesIndexedType(num.intValue(), value);
        }
        // Class.isInstance is always false for a primitive class, so a primitive is first replaced
        // by the object type it maps to.
        Class jClass2 = jClass.isPrimitive() ? FileDeleter.toJavaObjectType(ClassLookup.kotlinClassOf(jClass)) : jClass;
        return jClass2.isInstance(value);
    }

    @Override
    public boolean equals(Object obj) {
        // Both sides go through the same conversion as hashCode, so objects that are equal always
        // hash alike.
        return (obj instanceof ClassReference) && FileDeleter.toJavaObjectType(this).equals(FileDeleter.toJavaObjectType((ClassReference) obj));
    }

    @Override
    public int hashCode() {
        return FileDeleter.toJavaObjectType(this).hashCode();
    }

    @Override
    public String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

    static {
        Iterable functionClasses = ArrayUtils2.asList(new Class[]{Function0.class, Function1.class, Function2.class, Function3.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, Function17.class, Function18.class, Function19.class, Function20.class, Function21.class, Function22.class});
        // Pairs each class with its zero-based position, so Function0 maps to 0 and Function22
        // maps to 22, giving 23 entries. The i >= 0 test stops the counter from wrapping past
        // Integer.MAX_VALUE.
        List arrayList = new ArrayList(Lists.sizeOrDefault(10, functionClasses));
        int i = 0;
        for (Object next : functionClasses) {
            int nextIndex = i + 1;
            if (i >= 0) {
                arrayList.add(new Keyframe((Class) next, Integer.valueOf(i)));
                i = nextIndex;
            } else {
                ArrayUtils2.throwIndexOverflow();
                throw null;
            }
        }
        KOTLIN_CLASS_INDEX = ScreenMetrics.toMap(arrayList);
    }
}
