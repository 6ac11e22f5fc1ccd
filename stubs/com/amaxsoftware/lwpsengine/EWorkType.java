// Stand-in for the lwpsengine work type: PRO unlocks the settings marked pro.
package com.amaxsoftware.lwpsengine;

public enum EWorkType {
    FREE, PRO
}
