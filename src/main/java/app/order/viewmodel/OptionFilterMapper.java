/*
 * One Function1 class whose kind, fixed per shared instance, picks what invoke computes. Kind 0
 * keeps the type 0 options of a Specs, and kind 1 tells whether a SortedMap has more than one
 * entry. Every other kind checks a ShopTableDto for status -1. The instances are passed to
 * Transformations.map, so invoke runs for each new source value.
 */
package app.order.viewmodel;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;
import com.dramelio.recoposorder.mvvm.model.dao.dto.ShopTableDto;
import com.melvitix.tool.BaseAppliction;

import java.util.ArrayList;
import java.util.SortedMap;

import okhttp3.logging.HttpLoggingInterceptor;

public final class OptionFilterMapper implements Function1, HttpLoggingInterceptor.Logger {
    public static final OptionFilterMapper requiredOptionFilter = new OptionFilterMapper(0);
    public static final OptionFilterMapper mapSizeChecker = new OptionFilterMapper(1);
    public static final OptionFilterMapper cancelledTableChecker = new OptionFilterMapper(2);
    public static final OptionFilterMapper unusedTableChecker = new OptionFilterMapper(3);
    public final int kind;

    public OptionFilterMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            // Null specs give an empty list, not null; e.g. options of types 0, 1, 0 yield the two
            // type 0 options in their order.
            case 0:
                ArrayList arrayList = new ArrayList();
                Specs specs = (Specs) obj;
                if (specs != null) {
                    ArrayList arrayList2 = new ArrayList();
                    for (Object next : specs.getOption()) {
                        if (((Option) next).getType() == 0) {
                            arrayList2.add(next);
                        }
                    }
                    arrayList.addAll(arrayList2);
                }
                return arrayList;
            // Null counts as size 0, so null, empty and one-entry maps give false, and two entries
            // give true.
            case 1:
                boolean result = false;
                SortedMap map = (SortedMap) obj;
                if ((map != null ? map.size() : 0) > 1) {
                    result = true;
                }
                return Boolean.valueOf(result);
            // Kinds 2 and 3 both land here; a null table or any status other than -1 gives false.
            default:
                ShopTableDto shopTableDto = (ShopTableDto) obj;
                if (shopTableDto == null || shopTableDto.getStatus() != -1) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public void log(String str) {
        Context context = BaseAppliction.context;
    }
}
