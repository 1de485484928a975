// Stand-in for the program's server: the socket the program connects to, for http and https alike
// (a connection that opens with a TLS handshake is served over TLS, see Tls). It passes each
// request on to the stand-in's HttpServer unchanged except for the request line, where it
// percent-encodes what a URI cannot hold (the program sends search text such as Chinese words
// unencoded, which the JDK HttpServer would refuse before the stand-in sees it).
package stubs.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

class Front implements Runnable {

    private final ServerSocket socket;
    private final int backend;

    Front(int backend) throws IOException {
        this.backend = backend;
        socket = new ServerSocket();
        socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0));
        Thread t = new Thread(this, "stub-front");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
            if (tls != null) {
                tls.close();
            }
        } catch (IOException e) {
            // already closed
        }
    }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try {
                Socket accepted = socket.accept();
                daemon(() -> serve(accepted));
            } catch (IOException e) {
                // closed, or one connection failed
            }
        }
    }

    private void serve(Socket accepted) {
        try {
            int first = accepted.getInputStream().read();
            if (first < 0) {
                accepted.close();
                return;
            }
            if (first == 0x16) {
                // a TLS handshake: relay the raw bytes to the TLS socket, which serves it decrypted
                Socket inner = new Socket(InetAddress.getByName("127.0.0.1"), tlsPort());
                inner.getOutputStream().write(first);
                daemon(() -> pump(inner, accepted));
                pump(accepted, inner);
                return;
            }
            InputStream in = new SequenceInputStream(new ByteArrayInputStream(new byte[]{(byte) first}),
                    accepted.getInputStream());
            forward(in, accepted);
        } catch (IOException e) {
            // connection failed
        }
    }

    private void forward(InputStream in, Socket client) throws IOException {
        Socket server = new Socket(InetAddress.getByName("127.0.0.1"), backend);
        daemon(() -> pump(server, client));
        requests(in, client, server);
    }

    private ServerSocket tls;

    private synchronized int tlsPort() throws IOException {
        if (tls == null) {
            tls = Tls.server().getServerSocketFactory().createServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            daemon(() -> {
                while (!tls.isClosed()) {
                    try {
                        Socket decrypted = tls.accept();
                        daemon(() -> {
                            try {
                                forward(decrypted.getInputStream(), decrypted);
                            } catch (IOException e) {
                                // handshake or connection failed
                            }
                        });
                    } catch (IOException e) {
                        // closed
                    }
                }
            });
        }
        return tls.getLocalPort();
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stub-front-conn");
        t.setDaemon(true);
        t.start();
    }

    private static void pump(Socket from, Socket to) {
        try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // the other side closed
        } finally {
            closeBoth(from, to);
        }
    }

    /** Copies request after request: head with the request line mended, then the body. */
    private static void requests(InputStream in, Socket client, Socket server) {
        try {
            OutputStream out = server.getOutputStream();
            while (true) {
                String head = readHead(in);
                if (head == null) {
                    break;
                }
                int eol = head.indexOf("\r\n");
                String line = eol < 0 ? head : head.substring(0, eol);
                int first = line.indexOf(' ');
                int last = line.lastIndexOf(' ');
                if (first > 0 && last > first) {
                    line = line.substring(0, first + 1) + encode(line.substring(first + 1, last)) + line.substring(last);
                }
                String rest = eol < 0 ? "" : head.substring(eol);
                out.write((line + rest).getBytes(StandardCharsets.ISO_8859_1));
                String lower = rest.toLowerCase();
                if (lower.contains("\ntransfer-encoding: chunked")) {
                    copyChunks(in, out);
                } else {
                    int at = lower.indexOf("\ncontent-length:");
                    if (at >= 0) {
                        int end = lower.indexOf("\r", at + 1);
                        long n = Long.parseLong(lower.substring(at + 16, end).trim());
                        copy(in, out, n);
                    }
                }
                out.flush();
            }
        } catch (IOException | RuntimeException e) {
            // connection closed
        } finally {
            closeBoth(client, server);
        }
    }

    private static void closeBoth(Socket a, Socket b) {
        try {
            a.close();
        } catch (IOException e) {
            // ignore
        }
        try {
            b.close();
        } catch (IOException e) {
            // ignore
        }
    }

    /** The request head up to and including the blank line, as ISO-8859-1 text; null at end. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int state = 0;
        for (int b; (b = in.read()) >= 0; ) {
            buf.write(b);
            state = (b == '\r' && (state == 0 || state == 2)) ? state + 1 : (b == '\n' && (state == 1 || state == 3)) ? state + 1 : 0;
            if (state == 4) {
                return new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static void copy(InputStream in, OutputStream out, long n) throws IOException {
        byte[] buf = new byte[8192];
        while (n > 0) {
            int r = in.read(buf, 0, (int) Math.min(buf.length, n));
            if (r < 0) {
                throw new IOException("short body");
            }
            out.write(buf, 0, r);
            n -= r;
        }
    }

    private static void copyChunks(InputStream in, OutputStream out) throws IOException {
        while (true) {
            String size = readLine(in);
            out.write((size + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            long n = Long.parseLong(size.split(";")[0].trim(), 16);
            if (n == 0) {
                for (String trailer; !(trailer = readLine(in)).isEmpty(); ) {
                    out.write((trailer + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                }
                out.write("\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            copy(in, out, n + 2);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int b; (b = in.read()) >= 0 && b != '\n'; ) {
            if (b != '\r') {
                sb.append((char) b);
            }
        }
        return sb.toString();
    }

    /** Percent-encodes the bytes a URI may not hold; the line was read as ISO-8859-1. */
    static String encode(String target) {
        StringBuilder sb = new StringBuilder();
        for (char c : target.toCharArray()) {
            if (c > 0x20 && c < 0x7F && "\"<>\\^`{|}[]".indexOf(c) < 0) {
                sb.append(c);
            } else {
                sb.append('%').append(String.format("%02X", (int) c & 0xFF));
            }
        }
        return sb.toString();
    }
}
