package evtenia.net.mls.server;

/**
 * 本机HTTP服务：由ServerRegistry启动和停止
 */
public abstract class HttpServer {

    public abstract void start() throws java.io.IOException;

    public abstract void stop();
}
