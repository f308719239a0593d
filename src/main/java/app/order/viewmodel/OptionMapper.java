/*
 * Two shared Function1 instances chosen by kind. Kind 0 extracts the type 1 options of a Specs.
 * Any other kind turns a table action string into an Integer type; TableTransferViewModel maps its
 * action LiveData through this one.
 */
package app.order.viewmodel;

import kotlin.jvm.functions.Function1;

import com.dramelio.recoposorder.mvvm.model.bean.order.Option;
import com.dramelio.recoposorder.mvvm.model.bean.order.Specs;

import java.util.ArrayList;

public final class OptionMapper implements Function1 {
    public static final OptionMapper extraOptionFilter = new OptionMapper(0);
    public static final OptionMapper transferTypeMapper = new OptionMapper(1);
    public final int kind;

    public OptionMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Null specs give an empty list; the kept options stay in the order getOption returns
            // them.
            case 0:
                ArrayList arrayList = new ArrayList();
                Specs specs = (Specs) obj;
                if (specs != null) {
                    ArrayList arrayList2 = new ArrayList();
                    for (Object next : specs.getOption()) {
                        if (((Option) next).getType() == 1) {
                            arrayList2.add(next);
                        }
                    }
                    arrayList.addAll(arrayList2);
                }
                return arrayList;
            default:
                // maps a table action to its type; unknown actions give 0
                String str = (String) obj;
                int type = 0;
                if (str != null) {
                    // Matching is exact and case-sensitive, so "transfer_table" gives 0 and null
                    // also gives 0. The default action "transfer_Product" gives 1, and
                    // "merge_table" gives 99.
                    switch (str) {
                        case "merge_table":
                            type = 99;
                            break;
                        case "spilt_table":
                        case "transfer_Product":
                        case "transfer_Table":
                            type = 1;
                            break;
                    }
                }
                return Integer.valueOf(type);
        }
    }
}
