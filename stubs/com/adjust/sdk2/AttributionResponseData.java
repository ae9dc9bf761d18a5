// Stand-in for the Adjust attribution SDK (an ad service, served by no registry here): the server's answer to an attribution request.
package com.adjust.sdk2;

public class AttributionResponseData extends ResponseData {
}
