/*
 * Builds a dynamic proxy for a service interface and provides null checks. createApi rejects a
 * null factory, a non-interface type and any interface whose own or inherited interfaces declare
 * type parameters. It then returns a java.lang.reflect.Proxy whose calls go to
 * ServiceFactory.ProxyHandler. As a ListenerSet.Event, invoke only casts its argument to
 * EventListener.
 */
package norlenix

import api.ServiceFactory
import com.google.android.material.textview.MaterialTextView
import events.EventListener
import kotlin.jvm.internal.Intrinsics
import listener.ListenerSet
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections

class ViewTagUtils : ListenerSet.Event {

    override fun invoke(o: Any?) {
        // A non-EventListener argument throws ClassCastException, and so does null, since the
        // target type is non-null.
        o as EventListener
    }

    companion object {
        @JvmStatic
        fun createApi(factory: ServiceFactory?, name: String, service: Class<*>, customTag: String): Any {
            // name serves as the parameter name in the exception message when factory is null.
            Intrinsics.checkNotNullParameter(factory, name)
            if (!service.isInterface()) {
                throw IllegalArgumentException("API declarations must be interfaces.")
            }
            // Generic interfaces (or generic super-interfaces) cannot be proxied
            val deque: ArrayDeque<Class<*>> = java.util.ArrayDeque(1)
            deque.add(service)
            while (!deque.isEmpty()) {
                val current = deque.removeFirst()
                if (current.typeParameters.size != 0) {
                    val builder = StringBuilder("Type parameters are unsupported on ")
                    builder.append(current.getName())
                    if (current != service) {
                        builder.append(" which is an interface of ")
                        builder.append(service.getName())
                    }
                    throw IllegalArgumentException(builder.toString())
                }
                java.util.Collections.addAll(deque, *current.getInterfaces())
            }
            // The proxy is defined in the service's own class loader and implements only that one
            // interface.
            val classLoader = service.getClassLoader()
            val proxy = java.lang.reflect.Proxy.newProxyInstance(
                classLoader, arrayOf(service), ServiceFactory.ProxyHandler(factory!!, service)
            )
            // customTag serves as the expression text in the exception message if the proxy is
            // null.
            Intrinsics.checkNotNullExpressionValue(proxy, customTag)
            return proxy
        }

        @JvmStatic
        fun checkBoolean(textView: MaterialTextView?, message: String, isLoading: Boolean?): Boolean {
            // Throws if textView is null, with message as the expression text. Then isLoading!!
            // throws if isLoading is null, and otherwise returns its value.
            Intrinsics.checkNotNullExpressionValue(textView, message)
            return isLoading!!
        }
    }
}
