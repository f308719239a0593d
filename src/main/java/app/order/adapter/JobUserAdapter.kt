/*
 * Lists job users. Each row binds its JobUserInfo together with the view model's currentUser live
 * data, and a tap on the name text passes the adapter, holder, item and position to a
 * SelectionClickListener.
 */
package app.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.JobUserItemBinding
import app.order.viewmodel.JobUserViewModel
import com.dramelio.recoposorder.mvvm.model.bean.recoposorder.JobUserInfo
import com.dramelio.recoposorder.mvvm.view.util.BindingViewHolder

class JobUserAdapter(private val viewModel: JobUserViewModel):BindingListAdapter<JobUserInfo>(object : DiffUtil.ItemCallback<JobUserInfo>() {
    override fun areItemsTheSame(oldItem: JobUserInfo, newItem: JobUserInfo): Boolean {
        // Identity includes nickName, so a renamed user is diffed as a removal plus an insertion
        // rather than an in-place change.
        return oldItem.id == newItem.id&&oldItem.nickName==newItem.nickName
    }

    override fun areContentsTheSame(oldItem: JobUserInfo, newItem: JobUserInfo): Boolean {
        return oldItem == newItem
    }
}) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BindingViewHolder<JobUserItemBinding>
        val bean = getItem(position)
        viewHolder.binding.setJobUserInfo(bean)
        viewHolder.binding.setJobUserInfoLiveData(viewModel.currentUser)
        // A new listener is built on every bind, so it always carries the position from the latest
        // bind.
        viewHolder.binding.nameText.setOnClickListener(SelectionClickListener(this, viewHolder, bean, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(JobUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
