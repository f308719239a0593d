/*
 * Models a shop's quick reasons, grouped by scene, with each reason holding text in several
 * languages. QuickReason holds Scenes and each Scene holds Reasons, and clone copies all three
 * levels so the copy's lists can be edited apart from the original. A Scene is identified by its
 * id alone, and the same id picks its title string resource. A Reason picks its display text from
 * its type and the current language.
 */
package com.dramelio.recoposorder.mvvm.model.bean

import android.util.SparseIntArray
import androidx.annotation.IntDef
import androidx.annotation.Keep
import androidx.annotation.StringRes
import app.state.AppState
import com.dramelio.recoposorder.R
import com.melvitix.tool.util.DepartmentResolver

/**
 * 快捷原因。
 *
 * @property sceneList 各场景快捷原因列表。
 * @property updateTime 更新时间（毫秒）。
 * @property shopId 门店 id。
 */
@Keep
data class QuickReason(var sceneList: List<Scene>, var updateTime: Long = System.currentTimeMillis(), var shopId: String = AppState.shopSetting()?.id ?: "") : Cloneable {

    /**
     * Builds new Scene objects, and through Scene.clone new Reason objects, while updateTime and
     * shopId keep their current values.
     */
    public override fun clone(): QuickReason = copy(sceneList = sceneList.map { it.clone() as Scene })

    /**
     * 哈希值只由场景列表和更新时间计算，不含门店 id。
     */
    override fun hashCode(): Int {
        // Scene.hashCode is its id, so this part depends only on the scene ids and their order,
        // not on the reasons inside each scene.
        var result = sceneList.hashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }

    /**
     * 快捷原因场景。
     *
     * @property id 场景 id。
     */
    @Keep
    data class Scene(@QuickReasonSceneId val id: Int, val reasons: List<Reason>) : Cloneable {

        /**
         * These seven ids are the values QuickReasonSceneId allows for Scene.id, and each one has
         * a title entry below.
         */
        companion object {

            /** 送免（赠送） */
            const val QUICK_REASON_SCENE_GIVING = 1

            /** 退餐 */
            const val QUICK_REASON_SCENE_REFUND_PRODUCT = 2

            /** 退单*/
            const val QUICK_REASON_SCENE_REFUND_ORDER = 3

            /** 拒单 */
            const val QUICK_REASON_SCENE_REFUSE_ORDER = 4

            /** 菜品备注原因 */
            const val QUICK_REASON_SCENE_PRODUCT_REMARK = 5

            /** 损耗原因 */
            const val QUICK_REASON_SCENE_LOSS = 6

            /** 反结算原因 */
            const val QUICK_REASON_SCENE_ANTI_SETTLEMENT = 7

            /** 快捷原因场景 id */
            @IntDef(QUICK_REASON_SCENE_GIVING, QUICK_REASON_SCENE_REFUND_PRODUCT, QUICK_REASON_SCENE_REFUND_ORDER,
                QUICK_REASON_SCENE_REFUSE_ORDER, QUICK_REASON_SCENE_PRODUCT_REMARK, QUICK_REASON_SCENE_LOSS, QUICK_REASON_SCENE_ANTI_SETTLEMENT)
            @Retention(AnnotationRetention.RUNTIME)
            annotation class QuickReasonSceneId

            /**
             * 快捷原因场景 Id -> 快捷原因场景标题
             */
            private val idTitleMapper = SparseIntArray().apply {
                // title() looks an id up here; SparseIntArray.get returns 0 for an id with no
                // entry.
                put(QUICK_REASON_SCENE_GIVING, R.string.user_permission_fun_food_gift)
                put(QUICK_REASON_SCENE_REFUND_PRODUCT, R.string.shop_table_refund_list_reason)
                put(QUICK_REASON_SCENE_REFUND_ORDER, R.string.refund_order_reason)
                put(QUICK_REASON_SCENE_REFUSE_ORDER, R.string.refuse_order_reason)
                put(QUICK_REASON_SCENE_PRODUCT_REMARK, R.string.product_remark_reason)
                put(QUICK_REASON_SCENE_LOSS, R.string.loss_reason)
                put(QUICK_REASON_SCENE_ANTI_SETTLEMENT, R.string.anti_order_reason)
            }
        }

        /**
         * Gives the copy its own list of copied Reason objects, so a change to a reason in the
         * copy does not reach this scene.
         */
        public override fun clone(): Scene = copy(reasons = reasons.map { it.clone() as Reason }.toList())

        override fun equals(other: Any?): Boolean {
            // Only the id counts: two Scenes with id 2 and different reason lists are equal.
            // Together with the hashCode below, a set or map keeps one scene per id.
            return other is Scene && id == other.id
        }

        override fun hashCode() = id

        /**
         * 标题。
         */
        @StringRes
        fun title(): Int = idTitleMapper.get(id)
    }

    /**
     * 快捷原因。
     *
     * @property reason type 为 1 时使用的原文
     * @property type 1 原文
     */
    data class Reason(var reason: String? = "", var reason_es: String? = "", var reason_en: String? = "", var reason_id: String? = "", var reason_zh: String? = "", var type: Int, var code: Int = 0) : Cloneable {

        /**
         * Every field is a String or an Int, so the data-class copy needs no deeper copying.
         */
        public override fun clone(): Reason = copy()

        /**
         * 根据 type 和当前语言 选择相应语言的原因
         */
        var quickReason: String
            get() {
                // Type 1 returns the raw reason text. Any other type picks a field by language
                // prefix: "zh-CN" gives reason_zh, "in" gives reason_id, and an unlisted language
                // such as "fr" gives an empty string.
                return when (type) {
                    // A null reason becomes an empty string here, and orEmpty below does the same
                    // for a null translated field.
                    1 -> reason.orEmpty()
                    else -> {
                        val language = DepartmentResolver.currentLanguage()
                        return when {
                            language.startsWith("zh") -> reason_zh
                            language.startsWith("es") -> reason_es
                            language.startsWith("en") -> reason_en
                            language.startsWith("in") -> reason_id
                            else -> ""
                        }.orEmpty()
                    }
                }
            }
            set(reason) {
                // Only the raw reason field is written, so the getter returns the new value only
                // when type is 1.
                this.reason = reason
            }

        /**
         * Compares every constructor field, including code, so two reasons that display the same
         * text can still be unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Reason

            if (reason != other.reason) return false
            if (reason_es != other.reason_es) return false
            if (reason_en != other.reason_en) return false
            if (reason_id != other.reason_id) return false
            if (reason_zh != other.reason_zh) return false
            if (type != other.type) return false
            if (code != other.code) return false

            return true
        }
    }
}
