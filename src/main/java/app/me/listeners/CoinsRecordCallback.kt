/*
 * Serves the coins record list in two roles chosen by type. Type 0 receives a PageRefreshLayout
 * and loads records in its page scope. Any other type binds one PointRecordBean row, reusing an
 * ItemCoinsRecordBinding cached on the holder to show the description, the formatted creation time
 * and the change value in a colour picked by its sign.
 */
package app.me.listeners

import android.graphics.Color
import android.view.View
import app.callbacks.BaseViewHolder
import com.drake.brv.PageRefreshLayout
import com.tv.dramaflix.R
import com.tv.dramaflix.data.model.PointRecordBean
import com.tv.dramaflix.databinding.ItemCoinsRecordBinding
import com.tv.dramaflix.ui.me.CoinsRecordActivity
import java.util.Date

class CoinsRecordCallback(
    private val activity: CoinsRecordActivity,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val layout = value as PageRefreshLayout
                // loadCoinsRecord runs with the page scope as its receiver.
                layout.launchPageScope {
                    loadCoinsRecord(activity)
                }
                Unit
            }
            else -> {
                val holder = value as BaseViewHolder
                val bean = holder.getModel<PointRecordBean>()

                val viewBinding = holder.binding
                val itemBinding: ItemCoinsRecordBinding
                if (viewBinding == null) {
                    // 创建条目绑定并缓存到 holder
                    itemBinding = ItemCoinsRecordBinding.bind(holder.itemView)
                    holder.binding = itemBinding
                } else {
                    itemBinding = viewBinding as ItemCoinsRecordBinding
                }

                itemBinding.apply {
                    val description = bean.description
                    tvTitle.text = description

                    // createTime is read as epoch milliseconds, so 1000 becomes one second after
                    // the epoch, then formatted with the activity's dateFormat.
                    val time = activity.dateFormat.format(Date(bean.createTime.toLong()))
                    tvTime.text = time

                    // Zero counts as a deduction: only values above zero get the add string and
                    // the first colour, so 5 shows through R.string.add while 0 or -5 show as
                    // plain numbers.
                    if (bean.changeValue > 0) {
                        tvPrize.text = activity.getString(R.string.add, bean.changeValue.toString())
                        tvPrize.setTextColor(Color.parseColor("#FF6F32"))
                    } else {
                        tvPrize.text = bean.changeValue.toString()
                        tvPrize.setTextColor(Color.parseColor("#44D300"))
                    }
                }

                Unit
            }
        }
    }
}
