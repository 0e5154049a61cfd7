/*
 * Receives the caller's profile lookup for an incoming call. With at least one profile, the first
 * one's nickname and face URL fill an accept dialog, which is kept on the fragment and shown.
 * Rejecting clears onCalling and rejects through CallManager. Accepting records the caller id and
 * starts CallMainActivity in a new task with the accept action. A failed lookup also clears
 * onCalling and rejects; an empty result shows nothing.
 */
package com.example.confide.ui.fragment

import android.content.Intent
import com.example.confide.ext.showIMAcceptDialog
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity

class AnonymousConfidingFragmentCallerInfoCallback internal constructor(
        private val fragment: AnonymousConfidingFragment,
        private val callerId: String
    ) : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
        override fun onSuccess(v2TIMUserFullInfoList: List<V2TIMUserFullInfo>) {
            if (v2TIMUserFullInfoList.isNotEmpty()) {
                val userInfo = v2TIMUserFullInfoList[0]

                fragment.acceptDialog = fragment.requireActivity().showIMAcceptDialog(
                    userInfo.nickName,
                    userInfo.faceUrl,
                    {
                        fragment.onCalling = false
                        CallManager.instance.reject(null)
                    },
                    {
                        // otherUID is set before the call screen opens, so the call-end request
                        // later logs the call against this caller.
                        fragment.otherUID = callerId
                        val intent = Intent(fragment.requireContext(), CallMainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.action = "accept_call_action"
                        fragment.startActivity(intent)
                    }
                )
                fragment.acceptDialog?.show()
            }
        }

        override fun onError(code: Int, desc: String) {
            fragment.onCalling = false
            CallManager.instance.reject(null)
        }
    }
