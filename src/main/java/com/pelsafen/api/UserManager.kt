/*
 * Holds the logged-in user as one shared instance, cached in memory and persisted via ObjToSP.
 * Reads touch storage only while the cache is empty; logout wipes cache, storage and the SPUtil
 * file, then reinitialises networking.
 */
package com.pelsafen.api

import android.content.Context
import com.pelsafen.utils.ObjToSP
import com.pelsafen.utils.SPUtil

class UserManager private constructor(): ObjToSP<LoginUser>("SP_USER") {
    companion object {
        private val _manager: UserManager = UserManager()

        fun get(): LoginUser? {
            return _manager.getUser()
        }

        fun save(user: LoginUser) {
            _manager.saveUser(user)
        }

        fun logout(context: Context?) {
            _manager.clear()
            SPUtil.clear(SPUtil.SP_FILE_NAME)
            // The !! requires a non-null context here.
            InitNet.initNetHttp(context!!,"")
        }

    }

    private fun saveUser(user: LoginUser?) {
        if (user != null) {
            current = user
            super.saveEntity(TAG, this.current)
        }
    }

    private fun getUser(): LoginUser? {
        if (this.current != null) {
            return current
        }
        // Only reached on a cache miss; a stored user is kept as current.
        val user = super.getEntity(TAG)
        if (user != null) {
            this.current = user
        }
        return current
    }

    private var current: LoginUser? = null

    private fun clear() {
        current = null
        super.deleteEntity(TAG)
        super.deleteFast(TAG)
    }
}
