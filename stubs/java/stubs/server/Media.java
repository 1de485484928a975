// Stand-in for the program's server: the media and document files it serves (images, a short
// audio clip, video placeholder bytes, a small pdf and zip), generated, plus uploaded files.
package stubs.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import stubs.server.StubServer.Res;

class Media {

    private static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private static int next = 1;

    /** Keeps an uploaded file and returns the URL it is served at. */
    static synchronized String keep(String name, byte[] bytes) {
        String path = "/files/upload/" + (next++) + "/" + (name == null ? "file" : name);
        uploads.put(path, bytes);
        return path;
    }

    static Res file(String path) {
        byte[] kept = uploads.get(path);
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        if (kept != null) {
            return new Res(200, type(ext), kept);
        }
        switch (ext) {
            case "png": case "jpg": case "jpeg": case "gif": case "bmp":
                return new Res(200, "image/png", image(path.hashCode()));
            case "mp3": case "wav": case "m4a": case "aac": case "amr":
                return new Res(200, "audio/wav", wav());
            case "mp4": case "m3u8": case "flv": case "mov":
                return new Res(200, "video/mp4", mp4());
            case "pdf":
                return new Res(200, "application/pdf", pdf(path));
            case "zip":
                return new Res(200, "application/zip", zip(path));
            default:
                return new Res(200, "text/plain;charset=UTF-8", ("文件 " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String type(String ext) {
        switch (ext) {
            case "png": case "jpg": case "jpeg": return "image/" + ext;
            case "mp3": return "audio/mpeg";
            case "mp4": return "video/mp4";
            case "pdf": return "application/pdf";
            case "zip": return "application/zip";
            default: return "application/octet-stream";
        }
    }

    /** A 160x90 picture in a colour taken from the seed. */
    static byte[] image(int seed) {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int color = 0x404040 | (seed & 0xBFBFBF);
        for (int y = 0; y < 90; y++) {
            for (int x = 0; x < 160; x++) {
                img.setRGB(x, y, (x / 20 + y / 15) % 2 == 0 ? color : color ^ 0x202020);
            }
        }
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Segments a..g of a seven-segment digit, per digit 0-9. */
    private static final String[] SEGMENTS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg",
            "abc", "abcdefg", "abcdfg"};

    /** The captcha picture: the code's digits drawn as seven-segment figures. */
    static byte[] captcha(String code) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 100; x++) {
                img.setRGB(x, y, 0xF0F0F0 ^ ((x * 7 + y * 13) % 5 == 0 ? 0x303030 : 0));
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String seg = SEGMENTS[(code.charAt(i) - '0') % 10];
            int x0 = 10 + i * 22;
            int y0 = 6;
            for (char s : seg.toCharArray()) {
                switch (s) {
                    case 'a': bar(img, x0, y0, 14, 3); break;
                    case 'b': bar(img, x0 + 12, y0, 3, 14); break;
                    case 'c': bar(img, x0 + 12, y0 + 13, 3, 14); break;
                    case 'd': bar(img, x0, y0 + 25, 14, 3); break;
                    case 'e': bar(img, x0, y0 + 13, 3, 14); break;
                    case 'f': bar(img, x0, y0, 3, 14); break;
                    default: bar(img, x0, y0 + 12, 14, 3); break;
                }
            }
        }
        return png(img);
    }

    private static void bar(BufferedImage img, int x, int y, int w, int h) {
        for (int i = x; i < x + w; i++) {
            for (int j = y; j < y + h; j++) {
                img.setRGB(i, j, 0x1A3C8C);
            }
        }
    }

    /** Half a second of a 440 Hz tone, 8 kHz mono 8-bit PCM in a WAV container. */
    static byte[] wav() {
        int n = 4000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        writeInt(out, 36 + n);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16);
        out.write(1); out.write(0); out.write(1); out.write(0);
        writeInt(out, 8000);
        writeInt(out, 8000);
        out.write(1); out.write(0); out.write(8); out.write(0);
        writeAscii(out, "data");
        writeInt(out, n);
        for (int i = 0; i < n; i++) {
            out.write((int) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        }
        return out.toByteArray();
    }

    /** Placeholder video bytes: an "ftyp" box and a "free" box, no media. */
    static byte[] mp4() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeIntBE(out, 24);
        writeAscii(out, "ftypisom");
        writeIntBE(out, 512);
        writeAscii(out, "isommp41");
        writeIntBE(out, 16);
        writeAscii(out, "free");
        writeAscii(out, "stand-in");
        return out.toByteArray();
    }

    /** A one-page pdf saying which document it stands for. */
    static byte[] pdf(String path) {
        String text = path.replaceAll("[^A-Za-z0-9/._-]", "");
        String stream = "BT /F1 12 Tf 20 100 Td (" + text + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R "
                        + "/Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) {
            sb.append(String.format("%010d 00000 n \n", o));
        }
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A courseware package: index.html naming the file. */
    static byte[] zip(String path) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write(("<html><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        out.write(s.getBytes(StandardCharsets.US_ASCII), 0, s.length());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    private static void writeIntBE(ByteArrayOutputStream out, int v) {
        out.write(v >> 24);
        out.write(v >> 16);
        out.write(v >> 8);
        out.write(v);
    }
}
