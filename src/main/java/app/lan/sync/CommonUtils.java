/*
 * Bundles static helpers used across the app: Kotlin Result and exception plumbing, iterable
 * conversion, socket address formatting, Android resource, view and toolbar lookups, and animation
 * timing. failure and throwOnFailure form a pair: one wraps a Throwable as a Result failure, and
 * the other unwraps and throws it through rethrow without declaring checked exceptions.
 * startCoroutineCatching uses failure to turn startup errors into a failed completion. The class
 * also serves as a load callback with empty handlers, and it holds attribute id arrays for reading
 * styled attributes.
 */
package app.lan.sync;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.WithHint;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.adapter.NetworkLoader;

import kotlinx.coroutines.BuildersKt;

import kotlin.collections.CollectionsKt;

import com.dramelio.recoposorder.R;
import com.melvitix.tool.BaseAppliction;
import com.melvitix.tool.bean.Bean;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.Result;
import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.internal.PlatformImplementationsKt;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class CommonUtils implements NetworkLoader.LoadCallback {
    /**
     * Any TypedArray read through one of these arrays is indexed by position in the array, so
     * reordering entries shifts every index that readers use.
     */
    public static final int[] swipeAttrs = {R.attr.bottomEdgeSwipeOffset, R.attr.clickToClose, R.attr.drag_edge,
            R.attr.leftEdgeSwipeOffset, R.attr.rightEdgeSwipeOffset, R.attr.show_mode, R.attr.topEdgeSwipeOffset};
    public static final int[] fragmentAttrs = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] fragmentContainerAttrs = {android.R.attr.name, android.R.attr.tag};

    public CommonUtils(int i) {
    }

    public CommonUtils() {
    }

    /**
     * Skips self-suppression, because Throwable.addSuppressed throws IllegalArgumentException when
     * given itself.
     */
    public static final void addSuppressed(Throwable e, Throwable exception) {
        if (e != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(e, exception);
        }
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Returns a Set or a Collection argument unchanged and copies any other Iterable into a list.
     * When iterable is a non-Set Collection, source is cast to Collection to read its size, so it
     * must be one there.
     */
    public static final Collection toSafeCollection(Iterable iterable, Iterable source) {
        Collection collection;
        if (iterable instanceof Set) {
            collection = (Collection) iterable;
        } else if (iterable instanceof Collection) {
            if (((Collection) source).size() < 2) {
                collection = (Collection) iterable;
            } else {
                Collection current = (Collection) iterable;
                collection = false && current.size() > 2
                        && current instanceof ArrayList ? CollectionsKt.toHashSet(iterable) : current;
            }
        } else {
            collection = false
                    ? CollectionsKt.toHashSet(iterable) : CollectionsKt.toList(iterable);
        }
        return collection;
    }

    /**
     * Only 1 selects cut corners; 0 and every other value fall back to rounded corners.
     */
    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        if (cornerFamily == 0) {
            return new RoundedCornerTreatment();
        }
        if (cornerFamily != 1) {
            return new RoundedCornerTreatment();
        }
        return new CutCornerTreatment();
    }

    public static final Object failure(Throwable exception) {
        return new Result.Failure(exception);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void appendSocketAddress(StringBuilder sb, SocketAddress socketAddress) {
        if (socketAddress instanceof InetSocketAddress) {
            InetSocketAddress inetSocketAddress = (InetSocketAddress) socketAddress;
            InetAddress address = inetSocketAddress.getAddress();
            sb.append(address != null ? address.getHostAddress() : null);
            sb.append(':');
            sb.append(inetSocketAddress.getPort());
            return;
        }
        sb.append(socketAddress);
    }

    /**
     * Reads through the application context, so it does not depend on a live activity.
     */
    public static final int getColorRes(int resId) {
        return BaseAppliction.context.getResources().getColor(resId);
    }

    public static final String getStringRes(int resId) {
        String string = BaseAppliction.context.getString(resId);
        return string;
    }

    /**
     * Throws IllegalArgumentException when the attribute is absent, and NullPointerException when
     * it is present but yields no drawable.
     */
    public static final Drawable getRequiredDrawable(TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            Drawable drawable = typedArray.getDrawable(index);
            Objects.requireNonNull(drawable);
            return drawable;
        }
        throw new IllegalArgumentException("Attribute not defined in set.");
    }

    public static final LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * Checks only direct children and returns the first TextView whose text equals the given text,
     * or null if none does; TextUtils.equals treats two nulls as equal.
     */
    public static TextView findTitleView(Toolbar toolbar, CharSequence charSequence) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View childAt = toolbar.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (TextUtils.equals(textView.getText(), charSequence)) {
                    return textView;
                }
            }
        }
        return null;
    }

    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /**
     * Keeps the result in [0, i2) for a positive divisor; for example, -7 and 3 give -1 from %,
     * which becomes 2. A zero divisor throws ArithmeticException.
     */
    public static final int floorMod(int i, int i2) {
        int i3 = i % i2;
        return i3 >= 0 ? i3 : i3 + i2;
    }

    /**
     * Leaves an existing hint alone. Otherwise it walks up the parents and copies the hint of the
     * nearest WithHint ancestor, stopping at the first parent that is not a View.
     */
    public static InputConnection applyHintText(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = view.getParent();
            while (true) {
                if (!(parent instanceof View)) {
                    break;
                }
                if (parent instanceof WithHint) {
                    editorInfo.hintText = ((WithHint) parent).getHint();
                    break;
                }
                parent = parent.getParent();
            }
        }
        return inputConnection;
    }

    /**
     * Adds an empty animator as long as the latest child end, taken as start delay plus duration.
     * For example, delay 100 with duration 200 and delay 0 with duration 250 give 300. It is
     * inserted at the front of the caller's list, so the list must be mutable and is changed.
     */
    public static void playTogetherWithDuration(AnimatorSet animatorSet, List<Animator> list) {
        long totalDuration = 0;
        for (Animator animator : list) {
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator ofInt = ValueAnimator.ofInt(0, 0);
        ofInt.setDuration(totalDuration);
        list.add(0, ofInt);
        animatorSet.playTogether(list);
    }

    public static void setElevation(View view, float elevation) {
        MaterialShapeUtils.setElevation(view, elevation);
    }

    public static void updateElevation(View view, MaterialShapeDrawable shapeDrawable) {
        MaterialShapeUtils.setParentAbsoluteElevation(view, shapeDrawable);
    }

    /**
     * Creates the coroutine from block and receiver, intercepts it and resumes it with Unit.
     * Anything thrown while starting is handed to completion as a Result failure instead of
     * propagating.
     */
    public static void startCoroutineCatching(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            OrderHelper.resumeCoroutine(intercepted, Unit.INSTANCE, null);
        } catch (Throwable e) {
            completion.resumeWith(failure(e));
        }
    }

    /**
     * Returns normally for any value that is not a Result.Failure and throws the wrapped exception
     * otherwise.
     */
    public static final void throwOnFailure(Object obj) {
        try {
            if (obj instanceof Result.Failure) {
                throw ((Result.Failure) obj).exception;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Bean bean = (Bean) obj;
    }

    @Override
    public void onError(Throwable e) {
    }
}
