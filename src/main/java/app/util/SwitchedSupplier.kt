/*
 * Builds one of several values or side effects from a single captured object, chosen by an integer
 * code. Each `invoke` call casts `destination` to the type its branch needs, so a destination of
 * the wrong type fails with a ClassCastException at that cast. Most branches return a freshly
 * built object: iterators, a copied options holder with two extra entries, a supertype list, a
 * SavedStateViewModelFactory, a navigation controller wired to a NavHostFragment and its saved
 * state, or the context's Display. Variants 7 and 8 only mutate their target and return Unit.
 */
package app.util

import android.app.Application
import android.content.Context
import android.os.Build
import android.view.WindowManager
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.fragment.NavHostFragment
import com.nambimobile.widgets.efab.ExpandableFabLayout
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda

/**
 * One supplier class for several small initialisers; [variant] picks the one that runs
 * on [destination].
 */
class SwitchedSupplier(val destination: Any?, val variant: Int) :
    Lambda<Any?>(0), () -> Any? {

    /**
     * Codes 0 to 10 have their own branch; any other value falls to the last branch, which treats
     * `destination` as a Context.
     */
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val holder = destination as f8.h
                return h8.w_2.d(holder, holder.j)
            }

            1 -> {
                return (destination as Array<Any?>).iterator()
            }

            2 -> {
                return (destination as Iterable<*>).iterator()
            }

            3 -> {
                val renderer = destination as s7.g_2
                val options = renderer.a
                val copy = s7.k_2()
                // Copy every delegated, non-static option into a fresh instance
                for (field in s7.k_2::class.java.declaredFields) {
                    // Static fields are skipped, so the loop only reads and writes per-instance
                    // state; `options` is only read, never written.
                    if ((field.modifiers and Modifier.STATIC) == 0) {
                        // Without this, `get` and `set` would throw on private fields.
                        field.isAccessible = true
                        // Fields holding anything other than s7.j_2 give null here and keep
                        // whatever value the new `s7.k_2()` gave them.
                        val property = field.get(options) as? s7.j_2
                        if (property != null) {
                            val propName = field.name
                            propName.startsWith("is")
                            val ownerClass = s7.k_2::class
                            val propName1 = field.name
                            val getterName = "get${propName1.replaceFirstChar { it.uppercaseChar() }}"
                            (ownerClass as C6.d_2).a()
                            // The new s7.j_2 gets `copy` as its second argument, not `options`, so
                            // each copied entry points at the new holder.
                            field.set(copy, s7.j_2(property.a, copy))
                        }
                    }
                }
                // Appends O6.n_2.p and O6.n_2.q after the existing entries of `copy.l()`, then
                // wraps the copy in a new s7.g_2, leaving `renderer` as it was.
                copy.g(copy.l() + listOf(O6.n_2.p, O6.n_2.q))
                copy.a = true
                return s7.g_2(copy)
            }

            4 -> {
                return (destination as H7.O_2).b()
            }

            5 -> {
                val entry = destination as v0.g_2
                // Becomes null when `entry.d` is null or its application context is not an
                // Application; the factory is then built without one.
                val application = entry.d?.applicationContext as? Application
                return SavedStateViewModelFactory(
                    application,
                    entry,
                    entry.a()
                )
            }

            6 -> {
                val navController = destination as v0.y_2
                return v0.z_2(
                    navController.a,
                    navController.u_3,
                )
            }

            7 -> {
                (destination as v5.a_2).d.m.a()
                // Variants 7 and 8 exist only for their side effect, so they return Unit.
                return Unit
            }

            8 -> {
                (destination as ExpandableFabLayout).efabAnimationsFinished = false
                return Unit
            }

            9 -> {
                val typeConstructor = destination as v7.m_2
                val comparableType = typeConstructor.a.l().j("Comparable").q()
                // The Comparable supertype is always present; for example, if `typeConstructor.b`
                // holds only the LONG type, the result is [Comparable, Number], and if it holds
                // none of the four, only [Comparable].
                val supertypes = mutableListOf<H7.A_2>(
                    H7.c_2.q(comparableType, listOf(H7.P_2(2, typeConstructor.c)), null, 2)
                )
                val module = typeConstructor.a
                val signedTypes = listOf(
                    module.l().s(O6.k_2.INT),
                    module.l().s(O6.k_2.LONG),
                    module.l().s(O6.k_2.BYTE),
                    module.l().s(O6.k_2.SHORT)
                )
                // Number is a supertype as soon as one signed integer type is possible
                if (signedTypes.any { typeConstructor.b.contains(it) }) {
                    supertypes.add(module.l().j("Number").q())
                }
                return supertypes
            }

            10 -> {
                val fragment = destination as NavHostFragment
                // The context is null until the fragment is attached, so calling this branch
                // earlier throws.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = v0.y_2(context)
                // The lifecycle observer is moved from the previous owner to this fragment, so
                // only one lifecycle drives it; if the fragment is already the owner, it is not
                // added twice.
                if (fragment != navController.n) {
                    val observer = navController.r
                    navController.n?.lifecycle?.removeObserver(observer)
                    navController.n = fragment
                    fragment.lifecycle.addObserver(observer)
                }
                val viewModelStore = fragment.viewModelStore
                val currentViewModel = navController.o
                val extras = r0.a_2.b
                val factory = v0.n_2.c
                val provider = m1.b_2(viewModelStore, factory, extras)
                val modelClass = v0.n_2::class.java.kotlin
                val className = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // Both lookups use the key "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus
                // the qualified class name, so the store hands back the instance it already holds
                // under that key.
                if (currentViewModel != provider.c(
                        modelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:$className"
                    ) as v0.n_2
                ) {
                    // Swapping in the store's view model is allowed only while `navController.g`
                    // is empty; otherwise this throws.
                    if (navController.g.isEmpty()) {
                        val provider1 = m1.b_2(viewModelStore, factory, extras)
                        val modelClass1 = v0.n_2::class.java.kotlin
                        val className1 = modelClass1.qualifiedName
                            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                        navController.o = provider1.c(
                            modelClass1,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className1"
                        ) as v0.n_2
                    } else {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                }
                val navigatorProvider = navController.u_3
                // Two navigators are registered; only the second gets the container id computed
                // below.
                navigatorProvider.a(x0.d_2(fragment.requireContext(), fragment.childFragmentManager))
                val id = fragment.id
                // Fall back to the default container id when the fragment has none of its own
                val containerId = if (id == 0 || id == -1) 2131428068 else id
                navigatorProvider.a(
                    x0.j_2(fragment.requireContext(), fragment.childFragmentManager, containerId)
                )
                // This returns null on a first creation, and the saved bundle at most once after
                // recreation, so the restore block runs only when state was saved.
                val savedState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    // The class loader is set before any parcelables are read, so classes from the
                    // app's own loader can be unmarshalled.
                    savedState.classLoader = context.classLoader
                    navController.d = savedState.getBundle("android-support-nav:controller:navigatorState")
                    navController.e = savedState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = navController.m
                    // The map is cleared before refilling, so entries from an earlier state do not
                    // survive.
                    backStackStates.clear()
                    val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (destIds != null && backStackIds != null) {
                        var index = 0
                        // Destination ids and back-stack ids are paired by position, so both lists
                        // must have been saved together with equal length.
                        for (destId in destIds) {
                            navController.l.put(destId, backStackIds[index])
                            index++
                        }
                    }
                    val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (stateId in stateIds) {
                            // Each saved id has its own key suffix; an id whose array is missing
                            // is skipped.
                            val parcelables = savedState.getParcelableArray(
                                "android-support-nav:controller:backStackStates:$stateId"
                            )
                            if (parcelables != null) {
                                val states = ArrayDeque<v0.h>(parcelables.size)
                                for (parcelable in parcelables) {
                                    states.add(parcelable as v0.h)
                                }
                                backStackStates.put(stateId, states)
                            }
                        }
                    }
                    navController.f = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // A provider is registered under the same key that was just consumed, so the next
                // save writes the state that the next restore reads.
                fragment.savedStateRegistry
                    .registerSavedStateProvider(
                        "android-support-nav:fragment:navControllerState",
                        androidx.lifecycle.O_2(navController, 2)
                    )
                val graphState =
                    fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    // A restored graph id replaces `fragment.l` before the graph is chosen below.
                    fragment.l = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry
                    .registerSavedStateProvider(
                        "android-support-nav:fragment:graphId",
                        androidx.lifecycle.O_2(fragment, 3)
                    )
                var graphId = fragment.l
                val navInflater = navController.B
                // A non-zero `fragment.l` wins and is inflated with no start arguments; otherwise
                // the id comes from the fragment arguments, and if that is also 0 no graph is set.
                if (graphId != 0) {
                    navController.w(navInflater.value.b(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    graphId = 0
                    if (arguments != null) {
                        graphId = arguments.getInt("android-support-nav:fragment:graphId")
                    }
                    val startDestinationArgs =
                        arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (graphId != 0) {
                        navController.w(navInflater.value.b(graphId), startDestinationArgs)
                    }
                }
                return navController
            }

            else -> {
                val context = destination as Context
                // From API 30 the context's own display is used; older versions ask the "window"
                // system service for its default display.
                return if (Build.VERSION.SDK_INT >= 30) {
                    context.display
                } else {
                    (context.applicationContext.getSystemService("window") as WindowManager).defaultDisplay
                }
            }
        }
    }
}
