// Stand-in for the Adjust attribution SDK (an ad service, served by no registry here): the server's answer to an event request.
package com.adjust.sdk2;

public class EventResponseData extends ResponseData {
}
