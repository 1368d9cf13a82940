/*
 * Holds the native ad view templates: three mutable maps keyed by placement name, and a nullable
 * fallback built from the default native layout that names every view id. The maps start empty,
 * and anything that holds the registry can fill them or replace the fallback.
 */
package ad.base

import com.tv.dramaflix.R

/** The native ad view templates by placement name; fallback is used for any other placement. */
object NativeTemplateRegistry {

    /**
     * Only layoutId is required; every view id defaults to null.
     */
    class Template(
        val layoutId: Int,
        val iconId: Int? = null,
        val titleId: Int? = null,
        val bodyId: Int? = null,
        val mediaId: Int? = null,
        val callToActionId: Int? = null,
        val advertiserId: Int? = null,
        val optionsId: Int? = null,
    )

    val byTypeOne = mutableMapOf<String, Template>()
    val byTypeTwo = mutableMapOf<String, Template>()
    val byDefault = mutableMapOf<String, Template>()

    /**
     * It is a var and nullable, so it can be swapped or cleared at run time.
     */
    var fallback: Template? = Template(
        layoutId = R.layout.layout_default_native_max,
        iconId = R.id.view_id_icon,
        titleId = R.id.view_id_title,
        bodyId = R.id.view_id_content,
        mediaId = R.id.view_id_media,
        callToActionId = R.id.view_id_action,
        advertiserId = R.id.view_id_advertise,
        optionsId = R.id.view_id_options,
    )
}
