/*
 * Gets the device's position from the network provider, turns it into a MyAddress through
 * ReverseGeocodeTask, and keeps the latest address in memory and in shared preferences.
 * requestLocation checks permission and uses a cached fix when there is one. Otherwise it
 * registers a LocationUpdateListener. Both paths report through a LocationResultCallback, which
 * stores and saves the address or maps a failure to a LocationError. restoreAddress must run
 * before saveAddress, because it opens the preferences file that saving writes to.
 */
package app.chat

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.renvelix.tm.entity.MyAddress
import com.renvelix.tm.internal.ReverseGeocodeTask
import toast.ToastUtils2

object LocationHelper {
    /**
     * Stays null until restoreAddress runs; while it is null, saveAddress writes nothing.
     */
    private var prefs: SharedPreferences? = null


    var address: MyAddress? = null

    /**
     * Holds the listener last registered for updates; LocationUpdateListener checks it to decide
     * whether to unregister itself after a fix.
     */
    var listener: LocationListener? = null
        private set

    fun requestLocation(
        context: Context,
        errorCallback: ((String, LocationError) -> Unit)?,
        successCallback: ((MyAddress) -> Unit)?
    ) {
        // Either fine or coarse permission is enough; with neither, the else branch reports
        // NO_PERMISSION and no provider is touched.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val mResultListener: ResultListener =
                LocationResultCallback(successCallback, context, errorCallback)


            try {
                val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                if (location != null) {
                    ReverseGeocodeTask(mResultListener).execute(location)
                } else {
                    // With no cached fix the caller is told NO_SERVICE at once, yet the update
                    // request below can still deliver an address later, so a caller may see an
                    // error followed by a success.
                    errorCallback?.invoke("定位失败", LocationError.NO_SERVICE)
                    val updateListener = LocationUpdateListener(mResultListener, locationManager)
                    listener = updateListener
                    // Asks for fixes no more often than every 10000 ms and only after at least 10
                    // m of movement; each fix arrives in onLocationChanged.
                    locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        10000,
                        10.0f,
                        updateListener
                    )
                }
            } catch (ex: Exception) {
                // Any exception from the lookup or the registration, not only a permission
                // refusal, is reported as NO_PERMISSION.
                errorCallback?.invoke("定位失败", LocationError.NO_PERMISSION) // 没有开启权限等
            }
        } else {
            errorCallback?.invoke("定位失败", LocationError.NO_PERMISSION) // 没有开启权限
        }
    }

    fun restoreAddress(context: Context) {
        prefs = context.getSharedPreferences("SP_LOCATION", Context.MODE_PRIVATE)
        try {
            val json = prefs?.getString("MyLocation", null)
            // A missing key sets address to null; a JSON parse failure is swallowed and leaves the
            // previous address in place.
            address = json?.let { Gson().fromJson(it, MyAddress::class.java) }
        } catch (ignored: Exception) {
        }
    }


    fun saveAddress(address: MyAddress) {

        val editor: SharedPreferences.Editor? = prefs?.edit()
        editor?.putString("MyLocation", Gson().toJson(address))
        editor?.apply()
    }

    // 定位失败原因
    enum class LocationError {
        NO_SERVICE,
        NO_PERMISSION,
        NO_KNOW
    }

    class LocationResultCallback(
        private val successCallback: ((MyAddress) -> Unit)?,
        private val context: Context,
        private val errorCallback: ((String, LocationError) -> Unit)?
    ) : ResultListener {
        override fun onResult(address: MyAddress) {
            // 成功回调
            LocationHelper.address = address

            saveAddress(address)
            successCallback?.invoke(address)
        }

        /**
         * Chooses NO_SERVICE when ToastUtils2 reports location as disabled, and NO_KNOW for every
         * other failure.
         */
        override fun onError() {
            // 失败回调
            if (!ToastUtils2.isLocationEnabled(context)) {
                errorCallback?.invoke("定位失败", LocationError.NO_SERVICE)
            } else {
                errorCallback?.invoke("定位失败", LocationError.NO_KNOW)
            }
        }
    }

    class LocationUpdateListener(
        private val callback: ResultListener,
        private val manager: LocationManager
    ) : LocationListener {
        override fun onLocationChanged(location: Location) {
            Log.d("jss", "onLocationChanged:  位置改变啦~~~~$location")
            val updateTask = ReverseGeocodeTask(callback)
            updateTask.execute(location)
            // The shared listener field is set before updates are requested, so on the first fix
            // this listener unregisters itself and handles only one update.
            if (listener != null) {
                manager.removeUpdates(this)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }
}
