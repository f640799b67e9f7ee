package network

import android.net.ConnectivityManager

/**
 * Holds the ConnectivityManager the remote config manager checks the network with.
 */
class AppContextHolder(@JvmField val connectivityManager: ConnectivityManager)
