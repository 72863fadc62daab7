package app.ui.hilt

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import com.solrolio.view.activity.main.MainActivity
import com.solrolio.view.activity.main.MainActivity.ActivityMainBindingInflater
import L.r_2

abstract class HiltBaseActivity<VB : ViewBinding>(
    inflater: ActivityMainBindingInflater
) : BaseActivity<VB>(inflater), rh.b_2 {

    var viewModelHolder: oh.f_2? = null
    val componentLock = Any()

    @Volatile
    var componentManager: oh.a_2? = null

    var injected = false

    /**
     * Construction requires this to be a MainActivity; the cast throws for any other subclass.
     */
    init {
        @Suppress("LeakingThis")
        addOnContextAvailableListener(ContextAvailableListener(this as MainActivity))
    }

    final override fun b(): Any = componentManager().b()

    /**
     * Double-checked locking: the volatile read skips the lock once set, and the second check
     * keeps two threads from building separate managers.
     */
    fun componentManager(): oh.a_2 =
        componentManager ?: synchronized(componentLock) {
            componentManager ?: oh.a_2(this).also { componentManager = it }
        }

    /**
     * Final so subclasses cannot bypass the wrapping of the default factory.
     */
    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val factory = super.getDefaultViewModelProviderFactory()
        val component = r_2
            .a(this, nh.a_2.a_3::class.java)
            .a()
        return nh.b_2(
            component.a,
            factory,
            component.b
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (application is rh.b_2) {
            val entryPoint = componentManager().n

            val owner = entryPoint.d
            val viewModelStore = owner.viewModelStore
            val viewModelFactory = oh.b_2(entryPoint.e)
            val viewModelProvider = ViewModelProvider(viewModelStore, viewModelFactory, owner.defaultViewModelCreationExtras)

            val viewModelClass = oh.c_2.b_2::class
            // qualifiedName is null for local and anonymous classes, so they cannot form a key.
            val canonicalName = viewModelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key matches the provider's default key format, so this returns the same instance
            // a plain get on the class would.
            val provider = viewModelProvider["androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, viewModelClass]
            val holder = provider.b
            viewModelHolder = holder
            // Fill in the creation extras only when none are set yet
            if (holder.a == null) {
                holder.a = defaultViewModelCreationExtras
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The safe call covers activities whose onCreate skipped setup because the application is
        // not an rh.b_2.
        viewModelHolder?.a = null
    }
}
