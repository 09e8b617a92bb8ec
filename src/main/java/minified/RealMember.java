package minified;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Reaches a library member by its JVM name where Java source cannot name it: a synthetic
 * {@code $default} bridge, or a Kotlin name with '-' that belongs to a composable function (a
 * Kotlin helper cannot call those either). Used only by the shims that stand for minified library
 * classes (see devtools MAPPING.md); each shim says which real member it hands on to.
 */
public final class RealMember {
    private static final MethodHandles.Lookup LOOKUP = MethodHandles.publicLookup();

    private RealMember() {
    }

    /** A static member of owner, by JVM name and exact parameter types. */
    public static MethodHandle ofStatic(Class<?> owner, String name, Class<?> returnType, Class<?>... params) {
        try {
            return LOOKUP.findStatic(owner, name, MethodType.methodType(returnType, params));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError(owner.getName() + "." + name, e);
        }
    }

    /** An instance member of owner, by JVM name and exact parameter types. */
    public static MethodHandle ofVirtual(Class<?> owner, String name, Class<?> returnType, Class<?>... params) {
        try {
            return LOOKUP.findVirtual(owner, name, MethodType.methodType(returnType, params));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError(owner.getName() + "." + name, e);
        }
    }

    /** A constructor of owner, by exact parameter types. */
    public static MethodHandle ofConstructor(Class<?> owner, Class<?>... params) {
        try {
            return LOOKUP.findConstructor(owner, MethodType.methodType(void.class, params));
        } catch (ReflectiveOperationException e) {
            throw new LinkageError(owner.getName() + ".<init>", e);
        }
    }

    /** Calls the handle with the arguments as given; what the member throws is thrown on. */
    public static Object call(MethodHandle handle, Object... args) {
        try {
            return handle.invokeWithArguments(args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw RealMember.<RuntimeException>sneaky(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
