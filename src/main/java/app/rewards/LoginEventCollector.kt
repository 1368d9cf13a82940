package app.rewards

import com.tv.dramaflix.data.model.LoginSuccessEvent

class LoginEventCollector(
    val eventNames: Array<String>,
    val action: suspend (qe.c0_2, Any) -> Unit
) : suspend (qe.c0_2) -> Unit {

    /**
     * Only LoginSuccessEvent payloads reach action. The name filter is checked against each
     * value's b.
     */
    override suspend fun invoke(p1: qe.c0_2) {
        val iterator = se.f_2(s5.c_2.a.S() as se.j_2)
        while (iterator.b()) {
            val value = iterator.c() as s5.a_2
            val data = value.a
            if (data is LoginSuccessEvent) {
                // an empty name list accepts every event
                if (eventNames.isEmpty() || ne.l_2.R(eventNames, value.b)) {
                    action(p1, data)
                }
            }
        }
    }
}
