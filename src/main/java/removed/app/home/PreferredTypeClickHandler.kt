// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/home/PreferredTypeClickHandler.kt, first commit lines 5-7 ----
import ia.AdapterBinder
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
// ---- src/main/java/app/home/PreferredTypeClickHandler.kt, first commit lines 19-20 ----
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
// ---- src/main/java/app/home/PreferredTypeClickHandler.kt, first commit lines 24-25 ----
                val position = (p2 as Number).toInt()
                val item = holder.getModel() as PreferredTypeItem
// ---- src/main/java/app/home/PreferredTypeClickHandler.kt, first commit lines 30-30 ----
                TagPageActivity.updateSelectedCount(owner)
// ---- src/main/java/app/home/PreferredTypeClickHandler.kt, first commit lines 36-42 ----
                // interface models are registered in a separate pool
                if (Modifier.isInterface(PreferredTypeItem::class.java.modifiers)) {
                    AdapterBinder.addType(layout, 8, adapter.interfacePool, typeOf<PreferredTypeItem>())
                } else {
                    AdapterBinder.addType(layout, 9, adapter.typePool, typeOf<PreferredTypeItem>())
                }
                adapter.onBind = FeatureLambda.bindPreferredItem
// ---- src/main/java/app/home/PreferredTypeClickHandler.kt, first commit lines 44-44 ----
                adapter.onClick(R.id.tv_content, PreferredTypeClickHandler(owner, 0))
