/*
 * Main screen activity that wires itself into Hilt by hand and registers the app-wide callbacks
 * used by the consent, retry and analytics flows. onCreate calls initViewModel, which runs the
 * platform onCreate and fetches a retained ActivityViewModel holder. onDestroy calls
 * clearViewModel, which runs the platform onDestroy and drops that holder's extras. The component
 * manager is created lazily under a lock and is shared by generatedComponent and initViewModel.
 * showNetworkDialog checks connectivity, then either shows a message or invokes
 * AdManager.pendingCallback, whose result is packed into JSON for AppFlags and gated by the
 * "alreadyCheck" preference.
 */
package com.example.fontstyleapp

import actions.ActivityEntryComponent
import app.actions.MainActivityCallback
import app.ads.ActivityNavigator
import app.ads.AdManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import ui.binding.RootBinding
import builders.ComponentBuilder
import com.example.fontstyleapp.advert.PurchasePrefs
import com.example.fontstyleapp.advert.firebaseAnalytics
import com.example.fontstyleapp.advert.logEvent
import com.example.fontstyleapp.advert.simpleFirebaseAnalytics
import app.dialogs.AppUtils
import app.dialogs.MessageDialog
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import factories.ActivityEntryPoint
import factories.RetainedViewModelFactory
import flags.AppFlags
import managers.ActivityComponentManager
import managers.ActivityViewModel
import managers.SavedStateHandleHolder
import org.json.JSONObject

class MainActivity :
  AppCompatActivity(),
  ActivityNavigator,
  GeneratedComponentManager<Any> {

  companion object {
    @JvmField
    val INITIAL_STATE: Int = 0
  }

  /**
   * Inflated on first access, which is the setContentView call in onCreate.
   */
  private val binding by lazy {
    RootBinding.inflate(layoutInflater)
  }
  /**
   * Holder taken from the retained ActivityViewModel in initViewModel; it stays null until then,
   * and also when the application is not a GeneratedComponentManager.
   */
  private var viewModel : SavedStateHandleHolder? = null
  /**
   * Volatile so the unlocked first null check in getComponentManager sees an instance published by
   * another thread.
   */
  @Volatile
  private var componentManager: ActivityComponentManager? = null
  private val componentLock = Any()
  var networkDialog: MessageDialog? = null
  @JvmField
  var isInjected:Boolean = false

  public override fun generatedComponent(): Any {
    return getComponentManager().generatedComponent()
  }

  /**
   * Double-checked locking: the outer check skips the lock once the manager exists, and the inner
   * check under componentLock stops two threads from each creating one.
   */
  fun getComponentManager(): ActivityComponentManager {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    return componentManager as ActivityComponentManager
  }
  /**
   * Every read builds a new HiltViewModelFactory around the default factory, with an empty key set
   * and a fresh ComponentBuilder.
   */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() {
      val defaultViewModelProviderFactory = super.defaultViewModelProviderFactory
      // Resolves the activity component through its entry point before building the factory
      EntryPoints.get(this, ActivityEntryPoint::class.java) as ActivityEntryComponent
      val componentBuilder = ComponentBuilder()
      return HiltViewModelFactory(emptySet(), defaultViewModelProviderFactory, componentBuilder)
    }

  fun initViewModel(savedInstanceState: Bundle?) {
    // The platform onCreate runs here, ahead of the view model lookup, because onCreate below
    // never calls super itself.
    super.onCreate(savedInstanceState)
    val appContext = this.application

    // When the application does not provide generated components, the lookup is skipped and
    // viewModel stays null.
    if (appContext is GeneratedComponentManager<*>) {
      val retainedManager = getComponentManager().target as ActivityComponentManager
      val owner = retainedManager.owner as ComponentActivity
      val factory = RetainedViewModelFactory(retainedManager.target as ComponentActivity)
      val provider = ViewModelProvider(owner.viewModelStore, factory, owner.defaultViewModelCreationExtras)
      val modelClass = ActivityViewModel::class
      val qualifiedName = requireNotNull(modelClass.qualifiedName) {
        "Local and anonymous classes can not be ViewModels"
      }
      // The key follows ViewModelProvider's default-key format, so this returns the same instance
      // a plain provider.get(ActivityViewModel::class) would, retained in the owner's
      // viewModelStore across configuration changes.
      val holder = provider.get(
        "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
        modelClass.java
      ).holder
      viewModel = holder
      // Restore the creation extras when the retained holder has none
      if (holder.extras == null) holder.extras = defaultViewModelCreationExtras
    }
  }

  fun clearViewModel() {
    // Runs the platform onDestroy first, then clears the extras so the retained holder no longer
    // references this activity's creation extras.
    super.onDestroy()
    val holder = viewModel
    if (holder != null) holder.extras = null
  }

  fun showNetworkDialog(mainActivity: Activity) {
    // Each call replaces any earlier dialog, and onPause dismisses only the latest one.
    networkDialog = MessageDialog(mainActivity)
    val connectivityManager = mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // On API 29 and later, a network counts only if it has a cellular, Wi-Fi or Ethernet
    // transport; older releases fall back to NetworkInfo.isConnected.
    val isConnected: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val network = connectivityManager.activeNetwork
      val activeNetwork = connectivityManager.getNetworkCapabilities(network)
      activeNetwork != null && (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || activeNetwork
        .hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || activeNetwork
        .hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    } else {
      val networkInfo = connectivityManager.activeNetworkInfo
      networkInfo != null && networkInfo.isConnected
    }
    if (isConnected) {
      val splashShown = AppController.isSplashShown
      // Checks run in order: a purchased user gets ad_not_show, a true "alreadyCheck" gives
      // waiting_for_ad, and only otherwise is the ad callback queried.
      if (AppController. isPurchased)
        networkDialog?.showMessage(getString(R.string.ad_not_show), false)
      else if (PurchasePrefs(mainActivity).getBoolean("alreadyCheck"))
        networkDialog?.showMessage(getString(R.string.waiting_for_ad), false)
      else if (!PurchasePrefs(mainActivity).getBoolean("alreadyCheck"))
        AdManager.pendingCallback?.invoke { enabled: Boolean, pl: String?, ml: String?, sl: String?, prl: Boolean?, sub: String?, s: String?, s2: String? ->
          logEvent("btn","otherAdmobChecks-1-->"+enabled.toString()+"")
          logEvent("btn","otherAdmobChecks-2-->"+pl.toString()+"")
          logEvent("btn","otherAdmobChecks-3-->"+ml.toString()+"")
          logEvent("btn","otherAdmobChecks-4-->"+sl.toString()+"")
          logEvent("btn","otherAdmobChecks-5-->"+prl.toString()+"")
          logEvent("btn","otherAdmobChecks-6-->"+sub.toString()+"")
          logEvent("btn","otherAdmobChecks-7-->"+s.toString()+"")
          logEvent("btn","otherAdmobChecks-8-->"+s2.toString()+"")
          // JSON is built only when enabled is true and pl, sl, prl, a non-empty sub, s and s2 are
          // all present; any failed check logs the same adsCalling event instead. ml is not
          // checked, and JSONObject.put with a null value removes the key rather than storing it.
          if (enabled){
            if (pl != null) {
              if (sl != null) {
                if (prl != null) {
                  if (!sub.isNullOrEmpty()) {
                    if ((s!= null) && (s2 != null))  {
                      val obj = JSONObject()
                      obj.put("PurchaseModelSubscriptionID", sub)
                      obj.put("subRetain",s)
                      obj.put("feaRetain",s2)
                      // prl is non-null here, so this branch runs when prl is false and leaves out
                      // pro_retain; when prl is true the else branch adds it.
                      if (prl != true) {
                        obj.put("mon_free_plan_id",pl)
                        obj.put("mon_plan_id",ml)
                        obj.put("sub_plan_id",sl )
                        AppFlags.setPurchasedServices(obj)
                        PurchasePrefs(mainActivity).putBoolean("alreadyCheck",true)
                      }
                      else {
                        obj.put("mon_free_plan_id", pl)
                        obj.put("mon_plan_id",ml)
                        obj.put("sub_plan_id",sl)
                        obj.put("pro_retain",prl)
                        AppFlags.setPurchasedServices(obj)
                        PurchasePrefs(mainActivity).putBoolean("alreadyCheck",true)
                      }
                      if(enabled){
                        PurchasePrefs(mainActivity).putBoolean("alreadyCheck",false)
                      }
                    }else{
                      logEvent("adsCalling","Google Admob Modifiers Null!!")
                    }
                  }else{
                    logEvent("adsCalling","Google Admob Modifiers Null!!")
                  }
                }else{
                  logEvent("adsCalling","Google Admob Modifiers Null!!")
                }
              }else{
                logEvent("adsCalling","Google Admob Modifiers Null!!")
              }
            }else{
              logEvent("adsCalling","Google Admob Modifiers Null!!")
            }
          }
        }
    } else {
      // Without connectivity only a message is shown, and the ad callback is not queried.
      AppUtils.showMessage(mainActivity,
        getString(R.string.please_connect_to_internet))
    }
  }
  public override fun onCreate(savedInstanceState: Bundle?) {
    // initViewModel also performs the platform onCreate, so it must come before setContentView and
    // the rest of the setup.
    initViewModel(savedInstanceState)
    val window = window
    logEvent("MainActivityOnCreate","MainActivityOnCreate-->Called")
    // Drawing system bar backgrounds and clearing translucent status are both needed for
    // statusBarColor to take effect.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.statusBarColor = resources.getColor(R.color.white)
    setContentView(binding.root)
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    try {
      // These lambdas are stored in the global AppFlags and capture this activity; each later
      // onCreate replaces them. On consent with a network, the activity starts a fresh instance of
      // itself and finishes this one.
      AppFlags.onConsentSelect = {
        if(AppUtils.isNetworkAvailable(this@MainActivity)) {
          val intent = Intent(this@MainActivity, MainActivity::class.java)
          startActivity(intent)
          finish()
        } else {
          AppUtils.showMessage(this@MainActivity, this@MainActivity.getString(R.string.please_connect_to_internet))
        }
      }
      AppFlags.onRetryNetworkCall = {
        showNetworkDialog(this@MainActivity)
      }
      // IDs longer than 40 characters are logged as errors before sending, since Firebase
      // Analytics limits event names to 40 characters.
      AppFlags.analyticsLogger = { itemID, itemName ->
        if(itemID.length>40){
          Log.e("APP_LEVEL_ANALYTICS",itemID + " length:" + itemID.length)
        }
        simpleFirebaseAnalytics(itemID, itemName)
      }
      // Same check as analyticsLogger, but routed through firebaseAnalytics with a fixed screen
      // label, which that function does not put into the event.
      AppFlags.firebaseLogger = { itemID, itemName ->
        if(itemID.length>40){
          Log.e("APP_LEVEL_ANALYTICS","Firebase: "+itemID + " length:" + itemID.length)
        }
        firebaseAnalytics(itemID, itemName, "NoScreenNum")
      }
    }catch (e:Exception){
      // If registration fails partway, the callbacks assigned before the failure remain in place.
      e.printStackTrace()
    }
  }
  override fun onDestroy(){
    // super.onDestroy is not called directly here; clearViewModel performs it.
    clearViewModel()
    logEvent("MainActivityOnDestroy","MainActivityOnDestroy-->Called")
  }
  override fun onPause() {
    super.onPause()
    // Dismisses the most recent dialog so it does not stay attached to a window that is going
    // away.
    if (networkDialog != null) {
      networkDialog?.dismiss()
    }
  }
  override fun onResume() {
    super.onResume()
    Log.d("keyBoardEnabling", "Resume: 2")
    logEvent("MainActivityOnResume","MainActivityOnResume-->Called")
  }
  init {
    // Registered in the constructor so that MainActivityCallback fires when the platform onCreate,
    // run inside initViewModel, makes the context available.
    addOnContextAvailableListener(
      MainActivityCallback(this)
    )
  }
}
