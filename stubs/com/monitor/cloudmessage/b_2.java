// Stand-in for the cloud-message (remote log pull) APM widget.
package com.monitor.cloudmessage;

public class b_2 {
}
