/*
 * Binds the visibility of a table management screen's back button and eight buttons to LiveData on
 * ShopTableViewModel2, on top of OrderTabsBinding. setViewModel() stores the model and marks bit
 * 8, onFieldChange() marks one bit per LiveData slot 0 to 7, and the constructor and
 * invalidateAll() mark bit 9. executeBindings() takes and clears the flags under the lock and
 * reads only the LiveData that the set bits or earlier results call for, registering each one it
 * reads. It then combines the booleans into visibilities and writes only views whose masks match.
 * The seventh button also shows the selected table's merge names as text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dramelio.recoposorder.R;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.google.android.material.tabs.TabLayout;
import com.melvitix.tool.widget.ScalableLayout;
import app.order.viewmodel.ShopTableViewModel2;

public class TableManageBinding extends OrderTabsBinding {

    /**
     * Slots 10 to 17 are found by view id; slots 0 to 9 are the tagged views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvToolbarTitle, 10);
        sViewsWithIds.put(R.id.ivSetting, 11);
        sViewsWithIds.put(R.id.tvSyncData, 12);
        sViewsWithIds.put(R.id.tvLastSyncTime, 13);
        sViewsWithIds.put(R.id.ivSyncDataProgress, 14);
        sViewsWithIds.put(R.id.tabLayout, 15);
        sViewsWithIds.put(R.id.viewPager, 16);
        sViewsWithIds.put(R.id.slOperation, 17);
    }

    /**
     * Bits 0 to 7 follow LiveData slots 0 to 7, bit 8 a new view model and bit 9 a full rebind.
     * Higher bits are only added to the local copy in executeBindings().
     */
    public long mDirtyFlags = -1L;

    public TableManageBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 18 slots: the root at 0, tagged views at 1 to 9, id-only views at 10 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private TableManageBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 8 gives one LiveData field id each for 0–7, the ids handled in onFieldChange().
        super(bindingComponent, root, 8, (ImageButton) bindings[9], (ImageView) bindings[11], (ImageView) bindings[14],
                (ScalableLayout) bindings[17], (TabLayout) bindings[15], (Button) bindings[8], (Button) bindings[4],
                (TextView) bindings[13], (Button) bindings[1], (Button) bindings[2], (Button) bindings[5],
                (Button) bindings[3], (Button) bindings[7], (TextView) bindings[12], (TextView) bindings[10],
                (Button) bindings[6], (ViewPager2) bindings[16]);
        // Clears the binding tags that mapBindings used to find these views.
        this.ibBack.setTag(null);

        final FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);

        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.btnThird.setTag(null);
        this.btnFourth.setTag(null);
        this.btnFifth.setTag(null);
        this.btnSixth.setTag(null);
        this.btnSeventh.setTag(null);
        this.btnEighth.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            // Bit 9 (512) is in every low mask of executeBindings(), so the first pass sets every view whatever
            // else changed.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Because the flags are copied and zeroed under the lock, a change arriving during this
        // pass sets its bit anew for the next pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model is read once per pass. A null model makes every LiveData below null, and
        // safeUnbox turns each null Boolean into false.
        final ShopTableViewModel2 viewModel = this.mViewModel;
        boolean fifthShown;
        boolean fifthHidden;
        String mergeTableNames;
        int thirdFourthVisibility;
        int eighthVisibility;
        boolean operationAllowed;
        boolean backAllowed;
        int fifthVisibility;
        // The high bits of dirtyFlags record which value each flag took, so that
        // the remaining LiveData fields are only observed when they can matter.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // The table state is needed for the fifth button (bits 0, 8, 9). It is also needed
            // when bit 6 changes, because the second and sixth buttons combine it with
            // canSelectJobUser.
            if ((dirtyFlags & 0x341L) != 0L) {
                final LiveData<Boolean> fifthButtonShownData = viewModel != null ? viewModel.getTableState() : null;
                // Registering slot 0 with the current LiveData, or null, replaces the earlier
                // observation, so a new model's data is watched from here on.
                this.updateLiveDataRegistration(0, fifthButtonShownData);
                fifthShown = ViewDataBinding.safeUnbox(fifthButtonShownData != null ? fifthButtonShownData.getValue() : null);
                if ((dirtyFlags & 0x301L) != 0L) {
                    dirtyFlags |= fifthShown ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0x341L) != 0L) {
                    // 2^31 records fifthShown and, two lines down, 2^17 records fifthHidden; the
                    // canSelectJobUser check further down looks for either.
                    dirtyFlags |= fifthShown ? 2147483648L : 1073741824L;
                }
                fifthHidden = !fifthShown;
                if ((dirtyFlags & 0x341L) != 0L) {
                    dirtyFlags |= fifthHidden ? 131072L : 65536L;
                }
                // Example: tableState false with bit 9 set gives 8 (View.GONE); true, or only bit
                // 6 set, gives 0 (View.VISIBLE). The value is written only when 0x301 matches.
                if ((dirtyFlags & 0x301L) != 0L && !fifthShown) {
                    fifthVisibility = 8;
                } else {
                    fifthVisibility = 0;
                }
            } else {
                fifthShown = false;
                fifthHidden = false;
                fifthVisibility = 0;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                // The merge names feed the seventh button's text; a null model, LiveData value or
                // table leaves the text null.
                final LiveData shopTableData = viewModel != null ? viewModel.getSelectedTableLive() : null;
                this.updateLiveDataRegistration(1, shopTableData);
                final ShopTableDto shopTable = shopTableData != null ? (ShopTableDto) shopTableData.getValue() : null;
                mergeTableNames = shopTable != null ? shopTable.getMergeTableNames() : null;
            } else {
                mergeTableNames = null;
            }
            final long thirdFourthFlags = dirtyFlags & 0x304L;
            if (thirdFourthFlags != 0L) {
                final LiveData<Boolean> thirdFourthButtonsShownData = viewModel != null ? viewModel.isTableSelected() : null;
                this.updateLiveDataRegistration(2, thirdFourthButtonsShownData);
                final boolean thirdFourthShown = ViewDataBinding.safeUnbox(thirdFourthButtonsShownData != null ? thirdFourthButtonsShownData.getValue() : null);
                if (thirdFourthFlags != 0L) {
                    dirtyFlags |= thirdFourthShown ? 8388608L : 4194304L;
                }
                // Example: isTableSelected true gives 0 for both the third and fourth buttons;
                // false or unset gives 8.
                thirdFourthVisibility = thirdFourthShown ? 0 : 8;
            } else {
                thirdFourthVisibility = 0;
            }
            final long eighthFlags = dirtyFlags & 0x308L;
            if (eighthFlags != 0L) {
                final LiveData<Boolean> eighthButtonShownData = viewModel != null ? viewModel.isTableOccupied() : null;
                this.updateLiveDataRegistration(3, eighthButtonShownData);
                final boolean eighthShown = ViewDataBinding.safeUnbox(eighthButtonShownData != null ? eighthButtonShownData.getValue() : null);
                if (eighthFlags != 0L) {
                    dirtyFlags |= eighthShown ? 34359738368L : 17179869184L;
                }
                // isTableOccupied alone decides the eighth button: true shows it, false or null
                // hides it.
                eighthVisibility = eighthShown ? 0 : 8;
            } else {
                eighthVisibility = 0;
            }
            // canMerge is read for the first button (mask 0x390, bits 4, 7, 8, 9) and the seventh
            // (mask 0x350, bits 4, 6, 8, 9). When it is true, 2^15 and 2^21 are recorded, and
            // those bits later decide whether canSplit and canSelectJobUser get read.
            if ((dirtyFlags & 0x3d0L) != 0L) {
                final LiveData<Boolean> operationAllowedData = viewModel != null ? viewModel.getCanMerge() : null;
                this.updateLiveDataRegistration(4, operationAllowedData);
                operationAllowed = ViewDataBinding.safeUnbox(operationAllowedData != null ? operationAllowedData.getValue() : null);
                if ((dirtyFlags & 0x390L) != 0L) {
                    dirtyFlags |= operationAllowed ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x350L) != 0L) {
                    dirtyFlags |= operationAllowed ? 2097152L : 1048576L;
                }
            } else {
                operationAllowed = false;
            }
            // canTurnTable gates the back button together with canSplit; when true, 2^29 is
            // recorded, which later causes canSplit to be read.
            final long backAllowedFlags = dirtyFlags & 0x3a0L;
            if (backAllowedFlags != 0L) {
                final LiveData backAllowedData = viewModel != null ? viewModel.getCanTurnTable() : null;
                this.updateLiveDataRegistration(5, backAllowedData);
                backAllowed = ViewDataBinding.safeUnbox(backAllowedData != null ? (Boolean) backAllowedData.getValue() : null);
                if (backAllowedFlags != 0L) {
                    dirtyFlags |= backAllowed ? 536870912L : 268435456L;
                }
            } else {
                backAllowed = false;
            }
        } else {
            mergeTableNames = null;
            fifthShown = false;
            fifthHidden = false;
            eighthVisibility = 0;
            operationAllowed = false;
            backAllowed = false;
            fifthVisibility = 0;
            thirdFourthVisibility = 0;
        }
        boolean seventhHidden;
        boolean seventhAllowed;
        // 0x80220000 is 2^31 | 2^21 | 2^17. canSelectJobUser is read and observed when fifthShown
        // or fifthHidden was recorded, which every 0x341 pass does, or when canMerge was true
        // under 0x350. Otherwise slot 6 keeps its earlier registration.
        if ((dirtyFlags & 0x80220000L) != 0L) {
            final LiveData<Boolean> seventhButtonHiddenData = viewModel != null ? viewModel.getCanSelectJobUser() : null;
            this.updateLiveDataRegistration(6, seventhButtonHiddenData);
            seventhHidden = ViewDataBinding.safeUnbox(seventhButtonHiddenData != null ? seventhButtonHiddenData.getValue() : null);
            // The negation is worked out only when fifthShown or canMerge is true, the only cases
            // that use it; otherwise it stays false.
            if ((dirtyFlags & 0x80200000L) != 0L) {
                seventhAllowed = !seventhHidden;
            } else {
                seventhAllowed = false;
            }
        } else {
            seventhHidden = false;
            seventhAllowed = false;
        }
        boolean firstAllowed;
        // 0x20008000 is 2^29 | 2^15, so canSplit is read only when canTurnTable was true or
        // canMerge was true under the first-button mask.
        if ((dirtyFlags & 0x20008000L) != 0L) {
            final LiveData<Boolean> firstButtonHiddenData = viewModel != null ? viewModel.getCanSplit() : null;
            this.updateLiveDataRegistration(7, firstButtonHiddenData);
            // Negated after unboxing, so a present model with an unset canSplit yields
            // firstAllowed true.
            firstAllowed = !ViewDataBinding.safeUnbox(firstButtonHiddenData != null ? firstButtonHiddenData.getValue() : null);
        } else {
            firstAllowed = false;
        }
        final long firstFlags = dirtyFlags & 0x390L;
        int firstVisibility;
        if (firstFlags != 0L) {
            // Example: canMerge true and canSplit false give visibility 0; canMerge false hides
            // the first button whatever canSplit holds.
            final boolean firstShown = operationAllowed ? firstAllowed : false;
            if (firstFlags != 0L) {
                dirtyFlags |= firstShown ? 33554432L : 16777216L;
            }
            firstVisibility = firstShown ? 0 : 8;
        } else {
            firstVisibility = 0;
        }
        final long secondSixthFlags = dirtyFlags & 0x341L;
        int secondVisibility;
        int sixthVisibility;
        if (secondSixthFlags != 0L) {
            // Example: tableState false with canSelectJobUser true shows the second button and
            // hides the sixth. tableState true with canSelectJobUser false does the reverse. The
            // two other combinations hide both.
            final boolean secondShown = fifthHidden ? seventhHidden : false;
            final boolean sixthShown = fifthShown ? seventhAllowed : false;
            if (secondSixthFlags != 0L) {
                dirtyFlags |= secondShown ? 8192L : 4096L;
            }
            if ((dirtyFlags & 0x341L) != 0L) {
                dirtyFlags |= sixthShown ? 524288L : 262144L;
            }
            secondVisibility = secondShown ? 0 : 8;
            sixthVisibility = sixthShown ? 0 : 8;
        } else {
            secondVisibility = 0;
            sixthVisibility = 0;
        }
        final long seventhFlags = dirtyFlags & 0x350L;
        int seventhVisibility;
        if (seventhFlags != 0L) {
            // The seventh button needs canMerge true and canSelectJobUser false.
            final boolean seventhShown = operationAllowed ? seventhAllowed : false;
            if (seventhFlags != 0L) {
                dirtyFlags |= seventhShown ? 2048L : 1024L;
            }
            seventhVisibility = seventhShown ? 0 : 8;
        } else {
            seventhVisibility = 0;
        }
        final long backFlags = dirtyFlags & 0x3a0L;
        int backVisibility;
        if (backFlags != 0L) {
            // The back button needs canTurnTable true and canSplit false; backAllowed true set
            // 2^29, so canSplit was read above.
            final boolean backShown = backAllowed ? firstAllowed : false;
            if (backFlags != 0L) {
                dirtyFlags |= backShown ? 8589934592L : 4294967296L;
            }
            backVisibility = backShown ? 0 : 8;
        } else {
            backVisibility = 0;
        }
        // Each view is written only when its own mask matches: a canTurnTable change alone (bit 5,
        // 0x20) matches just 0x3a0 and touches ibBack only.
        if ((dirtyFlags & 0x3a0L) != 0L) {
            this.ibBack.setVisibility(backVisibility);
        }
        if ((dirtyFlags & 0x390L) != 0L) {
            this.btnFirst.setVisibility(firstVisibility);
        }
        if ((dirtyFlags & 0x341L) != 0L) {
            this.btnSecond.setVisibility(secondVisibility);
            this.btnSixth.setVisibility(sixthVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            this.btnThird.setVisibility(thirdFourthVisibility);
            this.btnFourth.setVisibility(thirdFourthVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            this.btnFifth.setVisibility(fifthVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            // Text and visibility of the seventh button have separate masks, so a selected-table
            // change rewrites only the text.
            TextViewBindingAdapter.setText(this.btnSeventh, mergeTableNames);
        }
        if ((dirtyFlags & 0x350L) != 0L) {
            this.btnSeventh.setVisibility(seventhVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            this.btnEighth.setVisibility(eighthVisibility);
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot n sets bit 1 << n when the change comes with fieldId 0, the id LiveData changes
        // carry. Returning true asks the library for a rebind; other ids and slots are ignored.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setViewModel(@Nullable final ShopTableViewModel2 viewModel) {
        // Bit 8 is in every low mask of executeBindings(), so a new view model, a null one included, makes every
        // LiveData be read again from it.
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x100L;
        }
        // 19 is also the id setVariable() accepts.
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value that is not a ShopTableViewModel2 throws ClassCastException; other ids return
        // false.
        if (19 == variableId) {
            setViewModel((ShopTableViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
