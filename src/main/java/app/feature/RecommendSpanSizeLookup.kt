package app.feature

import androidx.recyclerview.widget.GridLayoutManager
import cn.dataeye.android.utils.h_2
import com.tv.dramaflix.data.model.RecommendBean
import app.databinding.FragmentHomeBinding

class RecommendSpanSizeLookup(
    val fragment: HomeFragment
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val binding = fragment.binding!! as FragmentHomeBinding
        val recycler = binding.recycler
        val currentList = h_2.w(recycler).x
        // RecommendBean items take 1 span; any other item, or any position when the list is null,
        // takes 3.
        return if (currentList?.get(position) is RecommendBean) 1 else 3
    }

}
