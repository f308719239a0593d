/*
 * Static helpers for a point-of-sale app: loading a detached copy of the stored order-table row,
 * OR-ing channel-source flags across orders, coroutine job and scope helpers, argument checks,
 * drawable-to-bitmap conversion, building Intents from key/value pairs, Base64 and key-interleaved
 * encoding, MD5 hex digests, touch geometry and binomial counting. The methods share no mutable
 * state with each other. The one ordering rule is between encodeWithKey and decodeWithKey, which
 * must be given the same token to undo each other. A few instance methods and a constructor also
 * configure a SwipeDismissBehavior.
 */
package util;

import app.error.MessageException;
import kotlin.ExceptionsKt;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.Symbol;
import app.masterdevice.CartStore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.view.View;

import com.dramelio.recoposorder.mvvm.model.dao.BaseDao;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderDto;
import com.dramelio.recoposorder.mvvm.model.dao.dto.OrderTable;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.Closeable;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;

public class CommonUtils {
    /**
     * Shared instance made with the no-argument constructor, so it applies no swipe settings.
     */
    public final static CommonUtils INSTANCE = new CommonUtils();
    /**
     * Created once when the class loads, so every reader gets the same marker object.
     */
    public static final Object conditionFalse = new Symbol("CONDITION_FALSE");
    public static OrderTable orderTable;

    public static OrderTable getOrderTable() {

        // Reads the row kept under the key "orderTable"; when there is none, callers get null
        // rather than an empty OrderTable.
        OrderTable stored = BaseDao.findOne(BaseDao.getDaoSession().getOrderTableDao(), "orderTable");
        if (stored == null)
            return null;
        try {
            // Hands back a copy, so changes the caller makes land on the copy and not on the
            // object the DAO returned.
            stored = stored.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // 克隆失败就重新赋值
            OrderTable copy = new OrderTable();
            // Only id, manual flag, min, max, reset time and number are carried over; any other
            // field of the copy keeps its default.
            copy.setId(stored.getId());
            copy.setManual(stored.getIsManual());
            copy.setMin(stored.getMin());
            copy.setMax(stored.getMax());
            copy.setResetTime(stored.getResetTime());
            copy.setNum(stored.getNum());
            return copy;
        }
        return stored;

    }

    public CommonUtils() {
    }

    public int getDragState() {
        // Always reports state 0, whatever has happened to the view.
        return 0;
    }

    public void onDismiss(View v) {
    }

    public void onSwipeStart(View v) {
    }

    public void onSwipeEnd() {
    }

    public CommonUtils(SwipeDismissBehavior behavior) {
        // The view starts fading after a swipe of 10% of its width and reaches the end of the fade
        // at 60%; direction 0 is Material's start-to-end swipe.
        behavior.setStartAlphaSwipeDistance(0.1f);
        behavior.setEndAlphaSwipeDistance(0.6f);
        behavior.setSwipeDirection(0);
    }

    /**
     * 根据比例和一个范围，计算出在这个比例下的值
     */

    public static float lerp(float minValue, float maxValue, float ratio) {
        // A ratio of 0 gives minValue and 1 gives maxValue; e.g. lerp(10, 20, 0.25) = 7.5 + 5 =
        // 12.5, and ratios outside 0..1 extrapolate past the range.
        return minValue * (1.0f - ratio) + maxValue * ratio;
    }

    /**
     * 合并订单列表的渠道来源标志，列表为空时返回0
     */
    public static int combineChannelSourceFlags(List<OrderDto> orderDtos) {
        // Null marks the empty case, but it still ends as 0, so a null or empty list and orders
        // with no flags give the same result; flags 1 and 4 combine to 5.
        Integer accumulated = null;
        if (CollectionUtil.isEmpty(orderDtos)) {

        } else {
            accumulated = 0;
            for (OrderDto orderDto : orderDtos) {
                accumulated |= orderDto.getChannelSourceFlag();
            }
        }
        int result = accumulated != null ? accumulated : 0;
        return result;
    }

    public static int getChannelFlagsForTable(ShopTableDto table) {
        int combinedFlags = 0;
        // Unlike combineChannelSourceFlags there is no empty check here; a null list from
        // CartStore would throw in the for-each.
        List<OrderDto> orders = CartStore.getInstance().getOrdersForTable(table.getTableUuid());
        for (OrderDto order : orders) {
            combinedFlags |= order.getChannelSourceFlag();
        }
        return combinedFlags;
    }

    public static void cancelJob(CoroutineContext coroutineContext, CancellationException cancellationException,
                                 int mask, Object obj) {
        // Contexts without a Job are left untouched; otherwise the given exception becomes the
        // job's cancellation cause.
        Job job = (Job) coroutineContext.get(Job.Key);
        if (job != null) {
            job.cancel(cancellationException);
        }
    }

    public static List singletonListOf(Object obj) {
        List singletonList = Collections.singletonList(obj);
        return singletonList;
    }

    public static CompletableJob emptyJob(Job job, int mask, Object coroutines) {
        // Creates a fresh job with no parent, so cancelling it affects nothing above it.
        return new JobImpl(null);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static int requireNonNegative(int value, String str) {
        // Returns the value unchanged so it can be used inline: requireNonNegative(3, "count")
        // gives 3, while -1 throws "count may not be negative".
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException(str + " may not be negative");
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height, Bitmap.Config config, int mask) {
        // Bit 1 of mask swaps in the drawable's intrinsic width and bit 2 its intrinsic height; a
        // drawable with no intrinsic size reports -1, which createBitmap rejects.
        if ((mask & 1) != 0) {
            width = drawable.getIntrinsicWidth();
        }

        if ((mask & 2) != 0) {
            height = drawable.getIntrinsicHeight();
        }

        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // When the size already matches, the result is the drawable's own bitmap object, not a
            // copy.
            if (width == bitmapDrawable.getBitmap().getWidth() && height == bitmapDrawable.getBitmap().getHeight()) {
                bitmap = bitmapDrawable.getBitmap();
            } else {
                // The true flag asks for filtered scaling, which smooths resized images.
                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
            }
        } else {
            // Bounds are saved because draw paints into them; they are set to the full bitmap for
            // drawing and then restored so the drawable's placement elsewhere is unchanged.
            Rect bounds = drawable.getBounds();
            final int left = bounds.left;
            final int top = bounds.top;
            final int right = bounds.right;
            final int bottom = bounds.bottom;
            bitmap = Bitmap.createBitmap(width, height, config != null ? config : Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
            drawable.setBounds(left, top, right, bottom);
        }
        return bitmap;
    }

    public static int requirePositive(int value, String str) {
        // Zero is rejected as well, hence the "negative or zero" message.
        if (value > 0) {
            return value;
        } else {
            throw new IllegalArgumentException(str + " may not be negative or zero");
        }
    }

    public static int checkNonNegative(int value) {
        if (value < 0) {
            // Unlike the other checks, this one throws with no message.
            throw new IllegalArgumentException();
        } else {
            return value;
        }
    }

    public static long requireNonNegative(long l, String str) {

        if (l >= 0) {
            return l;
        } else {
            throw new IllegalArgumentException(str + " may not be negative");
        }
    }

    public static Object requireNonNull(Object obj, String str) {
        if (obj != null) {
            return obj;
        } else {
            throw new IllegalArgumentException(str + " may not be null");
        }
    }

    public static Object requireNonNullWithMessage(Object obj, Object message) {
        if (obj != null) {
            return obj;
        } else {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        // With no earlier failure, an exception from close propagates to the caller.
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeException) {

            // A close failure is attached to the earlier cause and nothing is thrown here, so the
            // caller must still rethrow cause.
            ExceptionsKt.addSuppressed(cause, closeException);
        }
    }



    @SafeVarargs
    public static <T> List<T> asMutableList(T... elements) {
        if (elements.length == 0) {
            return new ArrayList<T>();
        } else {
            // The ArrayList constructor copies the elements, so later list changes never write
            // through to the varargs array.
            return new ArrayList<>(Arrays.asList(elements));
        }
    }

    public static boolean hasAnyFlag(int buttons, int... flags) {
        for (int flag : flags) {
            // Example: buttons 0b0101 with flags 2 and 4 gives true because 4 & 5 = 4; with no
            // flags the result is false.
            if ((flag & buttons) != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 按元素个数返回只读列表：空列表返回 EmptyList，单个元素返回单元素列表
     */
    public static List optimizeReadOnlyList(List list) {
        int size = list.size();
        if (size != 0) {
            if (size == 1) {
                return CommonUtils.singletonListOf(list.get(0));
            }
        } else {
            return EmptyList.INSTANCE;
        }
        // Lists of two or more elements come back as the same object, not a copy.
        return list;
    }

    public static ArrayList arrayListOf(Object... objArr) {
        // Same as asMutableList but untyped; the result is always a new modifiable list.
        return objArr.length == 0 ? new ArrayList() : new ArrayList(Arrays.asList(objArr));
    }

    public static Intent createIntent(Context context, Class cls, Pair... pairArr) {
        Intent intent = new Intent(context, (Class<?>) cls);
        int length = pairArr.length;
        // True only when at least one pair was given; with none the Intent carries no extras.
        if (((length == 0 ? 1 : 0) ^ 1) != 0) {
            for (int i = 0; i < length; i++) {
                Pair pair = pairArr[i];
                // Keys are cast to String, so a pair whose first value is not a String throws
                // ClassCastException.
                Object o = pair.getSecond();

                if (o == null) {
                    // A null value still stores the key, with a null Serializable as its value.
                    intent.putExtra((String) pair.getFirst(), (Serializable) null);
                } else if (o instanceof Integer) {
                    // The first matching branch picks the putExtra overload, so order decides the
                    // outcome: a value that is both Serializable and Parcelable is stored as
                    // Serializable.
                    intent.putExtra((String) pair.getFirst(), ((Number) o).intValue());
                } else if (o instanceof Long) {
                    intent.putExtra((String) pair.getFirst(), ((Number) o).longValue());
                } else if (o instanceof CharSequence) {
                    intent.putExtra((String) pair.getFirst(), (CharSequence) o);
                } else if (o instanceof String) {
                    intent.putExtra((String) pair.getFirst(), (String) o);
                } else if (o instanceof Float) {
                    intent.putExtra((String) pair.getFirst(), ((Number) o).floatValue());
                } else if (o instanceof Double) {
                    intent.putExtra((String) pair.getFirst(), ((Number) o).doubleValue());
                } else if (o instanceof Character) {
                    intent.putExtra((String) pair.getFirst(), ((Character) o).charValue());
                } else if (o instanceof Short) {
                    intent.putExtra((String) pair.getFirst(), ((Number) o).shortValue());
                } else if (o instanceof Boolean) {
                    intent.putExtra((String) pair.getFirst(), ((Boolean) o).booleanValue());
                } else if (o instanceof Serializable) {
                    intent.putExtra((String) pair.getFirst(), (Serializable) o);
                } else if (o instanceof Bundle) {
                    intent.putExtra((String) pair.getFirst(), (Bundle) o);
                } else if (o instanceof Parcelable) {
                    intent.putExtra((String) pair.getFirst(), (Parcelable) o);
                } else if (o instanceof Object[]) {
                    Object[] array = (Object[]) o;
                    if (array instanceof CharSequence[]) {
                        intent.putExtra((String) pair.getFirst(), (Serializable) o);
                    } else if (array instanceof String[]) {
                        intent.putExtra((String) pair.getFirst(), (Serializable) o);
                    } else if (array instanceof Parcelable[]) {
                        intent.putExtra((String) pair.getFirst(), (Serializable) o);
                    } else {
                        throw new MessageException("Intent extra " + (String) pair.getFirst() + " has wrong type " + array.getClass().getName(), 2);
                    }
                } else if (o instanceof int[]) {
                    intent.putExtra((String) pair.getFirst(), (int[]) o);
                } else if (o instanceof long[]) {
                    intent.putExtra((String) pair.getFirst(), (long[]) o);
                } else if (o instanceof float[]) {
                    intent.putExtra((String) pair.getFirst(), (float[]) o);
                } else if (o instanceof double[]) {
                    intent.putExtra((String) pair.getFirst(), (double[]) o);
                } else if (o instanceof char[]) {
                    intent.putExtra((String) pair.getFirst(), (char[]) o);
                } else if (o instanceof short[]) {
                    intent.putExtra((String) pair.getFirst(), (short[]) o);
                } else if (o instanceof boolean[]) {
                    intent.putExtra((String) pair.getFirst(), (boolean[]) o);
                } else {
                    // Types with no matching branch fail with code 2 and a message naming the key
                    // and the value's class.
                    throw new MessageException("Intent extra " + (String) pair.getFirst() + " has wrong type " + o.getClass().getName(), 2);
                }
            }
        }
        return intent;
    }

    public static CoroutineScope scopeOf(CoroutineContext state) {
        // Adds a fresh parentless job when the context has none, so the scope always has a job
        // that can cancel it as a unit.
        CoroutineContext context =
                state.get(Job.Key) == null ?
                        state.plus(emptyJob(null, 1, null))
                        : state;
        return new ContextScope(context);
    }

    public static void ensureActive(CoroutineContext coroutineContext) {
        final Job job = (Job) coroutineContext.get(Job.Key);
        if (job != null) {
            if (!job.isActive()) {
                // An inactive job makes the caller fail with that job's cancellation exception; a
                // context without a job never throws.
                throw job.getCancellationException();
            }
        }
    }

    public static String base64Encode(String str) {
        try {
            final byte[] encode = str.getBytes(StandardCharsets.UTF_8);
            // Base64.DEFAULT wraps lines and ends with a newline, and those characters count
            // toward the lengths used by encodeWithKey.
            return Base64.encodeToString(encode, Base64.DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Any failure, such as a null input, is printed and turns into null.
        return null;
    }

    public static String base64Decode(String encodeStr) {
        try {
            // The decoded bytes are read with the platform default charset; malformed input is
            // caught and gives null.
            return new String(Base64.decode(encodeStr.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 根据给定的信息获取加密后的数据
     *
     * @param plainText 需要加密的明文字段
     * @param token     解密的key值
     */
    public static String encodeWithKey(String plainText, String token) {
        try {
            String base64 = base64Encode(plainText);
            if (base64 != null) {
                StringBuilder base64S = new StringBuilder(base64);
                // Spacing between inserted token characters: Base64 "QUJD\n" (length 5) with token
                // "xy" gives c = ceil(5/2) = 3.
                final double i1 = Math.ceil((double) base64S.length() / token.length());
                int c = (int) i1;
                for (int i = 0; i < token.length(); i++) {
                    // Inserts into the growing string, so each position counts earlier insertions:
                    // "xQUJD\n" after i = 0, then "xQUxJD\n" after i = 1.
                    base64S.insert(c * i, token.charAt(i));
                }
                return base64Encode(base64S.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    public static String decodeWithKey(String encodeBase64, String token) {
        try {
            // After the outer decode the token characters are still interleaved, e.g. "xQUxJD\n"
            // for token "xy".
            String plainText = base64Decode(encodeBase64);
            if (plainText != null) {
                StringBuilder plainTextS = new StringBuilder(plainText);
                // Subtracting the token length recovers the inner length that encodeWithKey used:
                // (7 - 2) / 2 = 2.5 rounds up to 3.
                final double ceil = Math.ceil(((double) plainTextS.length() - token.length()) / token.length());
                int c = (int) ceil;
                for (int i = 0; i < token.length(); i++) {
                    // The "- i" makes up for earlier deletions shifting characters left: delete at
                    // 0 gives "QUxJD\n", then delete at 3 - 1 = 2 gives "QUJD\n".
                    plainTextS.deleteCharAt(c * i - i);
                }
                String base64 = base64Decode(plainTextS.toString());
                return base64;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    public static String md5Hex(String password) {
        StringBuilder result = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            md.update(password.getBytes());
            byte[] digest = md.digest();
            for (int value : digest) {
                if (value < 0) {
                    // Digest bytes arrive signed (-128..127); adding 256 maps them to 0..255, so
                    // -1 becomes 255 and prints "ff".
                    value += 256;
                }
                if (value < 16) {
                    // The padding keeps every byte at two hex digits, e.g. 10 prints "0a", giving
                    // 32 lowercase characters in all.
                    result.append("0");
                }
                result.append(Integer.toHexString(value));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        return result.toString();
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static float maxDistance(float touchX, float touchY, float corner1X, float corner1Y, float corner2X, float corner2Y) {
        // The four corners are (x1,y1), (x2,y1), (x2,y2) and (x1,y2); from touch (0,0) in the
        // rectangle (0,0)-(3,4) the answer is 5, to corner (3,4).
        float maxDistance = distance(touchX, touchY, corner1X, corner1Y);
        float distanceToTopRight = distance(touchX, touchY, corner2X, corner1Y);
        float distanceToBottomRight = distance(touchX, touchY, corner2X, corner2Y);
        float distanceToBottomLeft = distance(touchX, touchY, corner1X, corner2Y);

        // Ties fall through to later comparisons, but whichever value is returned is still the
        // largest.
        if (maxDistance > distanceToTopRight && maxDistance > distanceToBottomRight && maxDistance > distanceToBottomLeft) {
            return maxDistance;
        } else if (distanceToTopRight > distanceToBottomRight && distanceToTopRight > distanceToBottomLeft) {
            return distanceToTopRight;
        } else if (distanceToBottomRight > distanceToBottomLeft) {
            return distanceToBottomRight;
        } else {
            return distanceToBottomLeft;
        }
    }

    public static int binomial(int counts, int choose) {
        int smaller = counts - choose;
        // Uses C(n,k) = C(n,n-k): choose becomes the larger of k and n-k, so the loop multiplies
        // the fewest factors.
        if (smaller > choose) {
            int larger = smaller;
            smaller = choose;
            choose = larger;
        }

        int r = 1;
        int d = 1;
        // Each division runs after j consecutive factors, a product divisible by j!, so r stays
        // exact; C(5,2) runs 5/1 = 5, then 5*4/2 = 10. Large inputs can overflow int.
        for (int n = counts; n > choose; n--) {
            r *= n;
            if (d <= smaller) {
                r /= d;
                d++;
            }
        }

        // Finishes any divisors the product loop did not reach.
        while (d <= smaller) {
            r /= d;
            d++;
        }

        return r;
    }

    /**
     * 按各部分取值逐位累加组合数
     */
    public static int countPartitions(int[] parts, int minimumPartitions, boolean left) {
        int i = 0;
        int numberOneHot = 0;
        int partitionsCount = 0;
        int prev_j = 0;
        // prev_j starts as the sum of all parts and shrinks to the sum of the parts not yet
        // visited.
        for (int part : parts) {
            prev_j += part;
        }

        int length = parts.length;
        // The last position is skipped, since its value is fixed by the total left over.
        while ((i + 1) < length) {
            int oneHot = 1 << i;
            numberOneHot |= oneHot;

            int k = 1;
            // For each smaller value k that position i could hold, the ways to fill the later
            // positions with the rest are added.
            while (k < parts[i]) {
                int m = prev_j - k;
                int n = (length - i) - 2;
                // C(m-1, n) counts the ways to split m into n+1 positive later parts.
                int count = binomial(m - 1, n);

                if (left) {
                    // numberOneHot is zero only after the first k step of a position, and stays
                    // nonzero once a position with value 1 leaves its bit set.
                    if (numberOneHot == 0 && m - (length - i - 1) >= (length - i - 1)) {
                        count -= binomial(m - (length - i), n);
                    }
                }

                if ((length - i - 1) > 1) {
                    int count_1 = 0;
                    int minValue = m - n;
                    // Takes away splits where one of the later parts equals a value above
                    // minimumPartitions, multiplied by the number of later positions it could
                    // occupy.
                    for (int value = minValue; value > minimumPartitions; value--) {
                        count_1 += binomial(m - value - 1, n - 1);
                    }
                    count -= (length - i - 1) * count_1;
                } else {
                    if (m > minimumPartitions) {
                        count -= 1;
                    }
                }
                // Example: parts {2,1} with minimumPartitions 10 and left false adds 1 at i = 0 (m
                // = 2, C(1,0) = 1) and returns 1.
                partitionsCount += count;
                k++;
                numberOneHot &= ~oneHot;
            }
            // After the loop k equals parts[i] when that value is at least 1, so this removes the
            // position's value from the remaining sum.
            prev_j -= k;
            i++;
        }

        return partitionsCount;
    }
}
