package com.example.confide.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/** Stands in for the SMS service: makes a random code per number, keeps the last one and prints it. */
public final class SmsGateway {
    private final Map<String, String> lastCode = new HashMap<>();
    private final Random random = new Random();

    public synchronized String send(String mobile) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        lastCode.put(mobile, code);
        System.out.println("[sms] " + mobile + ": " + code);
        return code;
    }

    public synchronized String lastCode(String mobile) { return lastCode.get(mobile); }

    /** True when [code] is the last one sent to [mobile]; it is used up then. */
    public synchronized boolean check(String mobile, String code) {
        if (code.isEmpty() || !code.equals(lastCode.get(mobile))) return false;
        lastCode.remove(mobile);
        return true;
    }
}
