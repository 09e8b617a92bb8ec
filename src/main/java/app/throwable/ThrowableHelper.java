/*
 * Calls Throwable.addSuppressed and getSuppressed through reflection, looking both up once in a
 * static holder class on first use. Each public call checks its arguments and skips the call when
 * the method was not found; getSuppressed2 then returns Sorter.emptyList(). Any failure is
 * rethrown unchanged through sneakyThrow. createStrategy just returns a new DefaultStrategy.
 */
package app.throwable;

import collections.ArrayUtils;
import collections.Sorter;

import java.lang.reflect.Method;
import java.util.List;

import checks.Preconditions;
import strategy.DefaultStrategy;
import strategy.Strategy;

public class ThrowableHelper {

    private static final class SuppressedMethods {
        public static final SuppressedMethods INSTANCE = new SuppressedMethods();
        public static final Method addSuppressed;
        public static final Method getSuppressed;

        static {
            Method[] methods = Throwable.class.getMethods();
            Preconditions.checkNotNull(methods);
            Method method = null;
            Method addMethod = null;
            int length = methods.length;
            int i = 0;
            // Takes the first public addSuppressed whose only parameter type, read through
            // singleOrNull, is Throwable; with no match the field stays null and addSuppressed
            // below does nothing.
            while (i < length) {
                Method candidate = methods[i];
                if (Preconditions.areEqual(candidate.getName(), "addSuppressed")) {
                    Class[] parameterTypes = candidate.getParameterTypes();
                    Preconditions.checkExpression(parameterTypes, "getParameterTypes(...)");
                    if (Preconditions.areEqual(ArrayUtils.singleOrNull(parameterTypes), Throwable.class)) {
                        addMethod = candidate;
                        break;
                    }
                }
                i++;
            }
            addSuppressed = addMethod;
            int length2 = methods.length;
            int j = 0;
            // getSuppressed is matched by name alone because it takes no parameters; if absent the
            // field stays null.
            while (true) {
                if (j >= length2) {
                    break;
                }
                Method candidate = methods[j];
                if (Preconditions.areEqual(candidate.getName(), "getSuppressed")) {
                    method = candidate;
                    break;
                }
                j++;
            }
            getSuppressed = method;
        }
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Preconditions.checkParameter(cause, "cause");
            Preconditions.checkParameter(exception, "exception");
            Method method = SuppressedMethods.addSuppressed;
            if (method != null) {
                // Calls cause.addSuppressed(exception), attaching exception to cause.
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    public Strategy createStrategy() {
        return new DefaultStrategy();
    }

    public List<Throwable> getSuppressed2(Throwable exception) {
        try {
            Preconditions.checkParameter(exception, "exception");
            Method method = SuppressedMethods.getSuppressed;
            if (method != null) {
                // A null argument array calls the no-argument getSuppressed.
                Object invoke = method.invoke(exception, null);
                if (invoke != null) {
                    // The result is cast to Throwable[] and wrapped by ArrayUtils.asList.
                    List<Throwable> list = ArrayUtils.asList((Throwable[]) invoke);
                    if (list != null) {
                        return list;
                    }
                }
            }
            return Sorter.emptyList();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler sees that path end; this line always throws, so nothing is returned.
        throw (T) thrown;
    }
}
