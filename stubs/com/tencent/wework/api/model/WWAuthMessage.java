// Stand-in for the WeWork sign-in SDK's login request and answer.
package com.tencent.wework.api.model;

public class WWAuthMessage {
    public static class Req extends WWAuthMessage {
        public String sch, appId, agentId, state;
    }

    public static class Resp extends WWAuthMessage {
        public int errCode;
        public String errMsg, code;
    }
}
