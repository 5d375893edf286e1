/*
 * Base application class that adds nothing to LBAdapterApplication; ISApplication extends it.
 */
package com.ss.union.interactstory;

import com.bd.ad.mira.LBAdapterApplication;

public class AbsApplication extends LBAdapterApplication {}
