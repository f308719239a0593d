/*
 * Builds the top edge of a bottom app bar as a straight line with a cutout for a floating action
 * button. getEdgePath draws to the cutout, adds a corner arc, the cradle and a second corner arc,
 * then continues to the edge length. The fields are public and read on every path build, so
 * callers set values such as fabDiameter, horizontalOffset or edgeOffset and then rebuild the
 * shape. The interpolation argument scales the cutout from absent at 0 to full at 1.
 */
package app.ui.bottombar;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * 底部app bar上的缺口
 */
public class BottomAppBarCradleEdgeTreatment extends EdgeTreatment implements Cloneable {
    /**
     * Shifts the cradle centre away from the center value that getEdgePath receives.
     */
    public float horizontalOffset;
    public float cradleVerticalOffset;
    public float fabDiameter;
    public float fabMargin;
    public float cornerRadius;
    /**
     * A value of -1 means unset and gives the round cutout. Any value not within 0.1 of half the
     * fab diameter switches to the two-arc cutout branch.
     */
    public float edgeOffset;

    /**
     * fabDiameter keeps its Java default of 0 here, so the edge stays a straight line until a
     * caller sets it.
     */
    public BottomAppBarCradleEdgeTreatment(float fabMargin, float cornerRadius, float cradleVerticalOffset) {
        this.edgeOffset = -1f;
        this.fabMargin = fabMargin;
        this.cornerRadius = cornerRadius;
        this.setCradleVerticalOffset(cradleVerticalOffset);
        this.horizontalOffset = 0f;
    }

    public void setCradleVerticalOffset(float cradleVerticalOffset) {
        // Zero is accepted even though the message says positive; only negative values throw.
        if (cradleVerticalOffset < 0f) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        } else {
            this.cradleVerticalOffset = cradleVerticalOffset;
        }
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        float fabDiameter = this.fabDiameter;
        if (fabDiameter == 0f) {
            shapePath.lineTo(length, 0f);
        } else {
            // Half of the fab width plus both margins, used below as the cutout circle's radius. A
            // fab of 56 with margin 5 gives 33.
            float cutoutDiameter = (this.fabMargin * 2f + fabDiameter) / 2f;
            float scaledCornerRadius = interpolation * this.cornerRadius;
            float cradleCenter = center + this.horizontalOffset;
            // Blends from cutoutDiameter at interpolation 0 to cradleVerticalOffset at 1. With 33
            // and 10 at interpolation 0.5 this gives 21.5.
            float verticalOffset = (1.0F - interpolation) * cutoutDiameter + this.cradleVerticalOffset * interpolation;
            // Once the offset reaches the radius, the circle no longer dips below the edge, so a
            // straight line is drawn. At interpolation 0 the ratio is exactly 1.
            if (verticalOffset / cutoutDiameter >= 1.0F) {
                shapePath.lineTo(length, 0f);
            } else {
                float edgeOffset = this.edgeOffset;
                float scaledEdgeOffset = edgeOffset * interpolation;
                // An unset edge offset, or one matching the fab, gives a round cutout.
                boolean isSameAsFab = edgeOffset == -1.0F || Math.abs(edgeOffset * 2.0F - fabDiameter) < 0.1F;
                float arcOffset;
                // The non-round branch forces verticalOffset to 0 and widens middleAngle by 1.75
                // degrees.
                if (!isSameAsFab) {
                    arcOffset = 1.75F;
                    verticalOffset = 0.0F;
                } else {
                    arcOffset = 0.0F;
                }
                float cutoutCircleRadius = cutoutDiameter + scaledCornerRadius;
                float verticalOffsetWithRounding = verticalOffset + scaledCornerRadius;
                // Half-width where the circle, enlarged by the corner radius, meets the edge line,
                // found by Pythagoras. With corner radius 0, a radius of 33 and an offset of 21.5
                // give about 25.0.
                float horizontalDistance = (float) Math.sqrt(cutoutCircleRadius * cutoutCircleRadius - verticalOffsetWithRounding * verticalOffsetWithRounding);
                float leftIntersectX = cradleCenter - horizontalDistance;
                float rightIntersectX = cradleCenter + horizontalDistance;
                // The angle each corner arc turns through. 25.0 over 21.5 gives about 49 degrees,
                // so middleAngle is about 41 and the round cradle arc starts near 139 degrees.
                float cutoutAngle = (float) Math.toDegrees(Math.atan(horizontalDistance / verticalOffsetWithRounding));
                float middleAngle = 90.0F - cutoutAngle + arcOffset;

                shapePath.lineTo(leftIntersectX, 0f);
                float cornerDiameter = scaledCornerRadius * 2.0F;
                // The left corner arc starts at the top of its circle (270 degrees) and turns by
                // cutoutAngle to meet the cradle.
                shapePath.addArc(leftIntersectX - scaledCornerRadius, 0.0F, leftIntersectX + scaledCornerRadius, cornerDiameter, 270.0F, cutoutAngle);
                if (isSameAsFab) {
                    shapePath.addArc(cradleCenter - cutoutDiameter, -cutoutDiameter - verticalOffset, cradleCenter + cutoutDiameter, cutoutDiameter - verticalOffset, 180.0F - middleAngle, middleAngle * 2.0F - 180.0F);
                } else {
                    float doubleEdgeOffset = scaledEdgeOffset * 2.0F;
                    float cutoutLeft = cradleCenter - cutoutDiameter;
                    shapePath.addArc(cutoutLeft, -(scaledEdgeOffset + this.fabMargin), cutoutLeft + (this.fabMargin + doubleEdgeOffset), this.fabMargin + scaledEdgeOffset, 180.0F - middleAngle, (middleAngle * 2.0F - 180.0F) / 2.0F);
                    float cutoutRight = cradleCenter + cutoutDiameter;
                    shapePath.lineTo(cutoutRight - (this.fabMargin / 2.0F + scaledEdgeOffset), this.fabMargin + scaledEdgeOffset);
                    shapePath.addArc(cutoutRight - (doubleEdgeOffset + this.fabMargin), -(scaledEdgeOffset + this.fabMargin), cutoutRight, this.fabMargin + scaledEdgeOffset, 90.0F, middleAngle - 90.0F);
                }
                // Mirrors the left corner arc and ends at 270 degrees, so the path rejoins the
                // edge at rightIntersectX before the final line.
                shapePath.addArc(rightIntersectX - scaledCornerRadius, 0.0F, rightIntersectX + scaledCornerRadius, cornerDiameter, 270.0F - cutoutAngle, cutoutAngle);
                shapePath.lineTo(length, 0f);
            }
        }
    }
}
