/*
 * After 500 ms, shows networkDialog with a capacity-full message when showAd is true, otherwise a
 * fetching message; it does nothing if networkDialog is null.
 */
package app.actions

import android.util.Log
import com.example.fontstyleapp.MainActivity
import com.example.fontstyleapp.R
import kotlinx.coroutines.delay

suspend fun MainActivity.showAdDialogTask(showAd: Boolean){
    delay(500)
    Log.d("devTesting", "going to show")
    when(showAd){
        true->{
            networkDialog?.let{it.showMessage(getString(R.string.network_capacity_filled), true)}
        }
        else-> networkDialog?.let{ it.showMessage(getString(R.string.fetching_advert_message), false) }
    }
}
