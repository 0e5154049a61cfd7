// Stand-in for OPPO/HeyTap Push (com.heytap.msp.push), not served here: only the members the app calls.
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
