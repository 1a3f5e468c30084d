/*
 * Reaches Android's dalvik.system.CloseGuard through reflection, so resources can be reported when
 * they are left unclosed without compiling against that class. Companion.buildCloseGuard looks up
 * the static get method and the open and warnIfOpen instance methods. If any lookup fails, it
 * falls back to all nulls. open gets a guard, opens it with a description of the closer, and
 * returns the guard object to be kept with the resource. warnIfOpen is later passed that object
 * and reports whether the warning call succeeded. Exceptions from reflection are caught and turned
 * into null or false.
 */
package tls;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reflective interface to the Android {@code CloseGuard} class.
 *
 * @property getMethod static get method
 * @property warnIfOpenMethod warnIfOpen method
 */
public final class CloseGuard {

    /**
     * Reflective interface to the Android {@code CloseGuard} class.
     */
    public CloseGuard(Method getMethod, Method openMethod, Method warnIfOpenMethod) {
        // Any of the methods may be null; buildCloseGuard passes all nulls when lookup fails.
        this.getMethod = getMethod;
        this.openMethod = openMethod;
        this.warnIfOpenMethod = warnIfOpenMethod;
    }

    public static final CloseGuard.Companion Companion = new CloseGuard.Companion();

    private final Method getMethod;

    private final Method openMethod;

    private final Method warnIfOpenMethod;

    /**
     * Returns either a {@code CloseGuard} instance or null if CloseGuard is unavailable.
     */
    @Nullable
    public final Object open(
            @NotNull String closer) {
        Intrinsics.checkNotNullParameter(closer, "closer");
        Object result;
        // Only getMethod is checked. A null openMethod makes checkNotNull throw, and that
        // exception is caught below, so the result is null.
        if (this.getMethod != null) {
            try {
                // get is static, so the receiver passed to invoke is null.
                Object closeGuard = this.getMethod.invoke((Object) null);
                Method open = this.openMethod;
                Intrinsics.checkNotNull(open);
                open.invoke(closeGuard, closer);
                result = closeGuard;
                return result;
            } catch (Exception ignored) {
                result = null;
                return result;
            }
        } else {
            result = null;
            return result;
        }


    }

    public final boolean warnIfOpen(
            @Nullable Object closeGuardInstance) {
        // A null instance, such as the result of a failed open, returns false without any
        // reflective call.
        if (closeGuardInstance != null) {
            try {
                Method warnMethod = this.warnIfOpenMethod;
                Intrinsics.checkNotNull(warnMethod);
                warnMethod.invoke(closeGuardInstance);
                return true;
            } catch (Exception ignored) {
            }
        }

        // Also reached when the reflective call throws, so false means no warning was issued.
        return false;
    }

    public static final class Companion {
        private Companion() {
            super();
        }

        /**
         * Returns a new [CloseGuard], or a [CloseGuard] with all null methods if unavailable.
         */
        @NotNull
        public final CloseGuard buildCloseGuard() {
            Method getMethod = null;
            Method openMethod = null;
            Method warnIfOpenMethod = null;
            try {
                // All three lookups must succeed. If get is found but warnIfOpen is missing, the
                // catch resets every method to null, so no partly filled CloseGuard is ever built.
                Class closeGuardClass = Class.forName("dalvik.system.CloseGuard");
                getMethod = closeGuardClass.getMethod("get");
                openMethod = closeGuardClass.getMethod("open", String.class);
                warnIfOpenMethod = closeGuardClass.getMethod("warnIfOpen");
            } catch (Exception e) {
                getMethod = null;
                openMethod = null;
                warnIfOpenMethod = null;
            }

            return new CloseGuard(getMethod, openMethod, warnIfOpenMethod);
        }
    }
}
