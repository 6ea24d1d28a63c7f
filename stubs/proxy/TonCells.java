/*
 * Cell trees are built by fromBoc from the last listed cell back to the first, so each cell's
 * children already exist when it is built. Reader walks one cell with separate bit and ref
 * cursors, and hash recurses through every ref, so each call rehashes the whole subtree.
 */
package proxy;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * The TON cells the stand-in TON node reads (part of the stand-in, see TonNode): a bag of cells parsed into
 * ordinary cells, their representation hashes, a reader over a cell's bits and refs, and user-friendly
 * addresses (bounceable, URL-safe Base64 with CRC-16/XMODEM).
 */
public final class TonCells {
    private TonCells() {
    }

    static final class Cell {
        final boolean[] bits;
        final List<Cell> refs;

        Cell(boolean[] bits, List<Cell> refs) {
            this.bits = bits;
            this.refs = refs;
        }

        int depth() {
            int depth = 0;
            for (Cell ref : refs) depth = Math.max(depth, ref.depth() + 1);
            return depth;
        }

        /**
         * Only ordinary level-0 cells are hashed correctly: the first descriptor byte is the ref
         * count alone, while TON also adds the exotic flag and the level mask, so an exotic cell
         * hashes differently here.
         */
        byte[] hash() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(refs.size());
            out.write(bits.length / 8 + (bits.length + 7) / 8);
            int padded = bits.length % 8 == 0 ? bits.length : bits.length + 8 - bits.length % 8;
            byte[] data = new byte[padded / 8];
            for (int i = 0; i < padded; i++) {
                boolean bit = i < bits.length ? bits[i] : i == bits.length;
                if (bit) data[i / 8] |= (byte) (0x80 >> (i % 8));
            }
            out.write(data, 0, data.length);
            for (Cell ref : refs) {
                out.write(ref.depth() >> 8);
                out.write(ref.depth() & 0xff);
            }
            for (Cell ref : refs) out.write(ref.hash(), 0, 32);
            try {
                return MessageDigest.getInstance("SHA-256").digest(out.toByteArray());
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        /** A cell of the bits from [fromBit] and the refs from [fromRef]. */
        Cell rest(int fromBit, int fromRef) {
            return new Cell(Arrays.copyOfRange(bits, fromBit, bits.length), refs.subList(fromRef, refs.size()));
        }
    }

    /** Reads a cell's bits and refs in order. */
    static final class Reader {
        final Cell cell;
        int bit;
        int ref;

        Reader(Cell cell) {
            this.cell = cell;
        }

        boolean bit() {
            if (bit >= cell.bits.length) throw new IllegalArgumentException("cell underflow");
            return cell.bits[bit++];
        }

        BigInteger uint(int count) {
            BigInteger value = BigInteger.ZERO;
            for (int i = 0; i < count; i++) value = value.shiftLeft(1).add(bit() ? BigInteger.ONE : BigInteger.ZERO);
            return value;
        }

        byte[] bytes(int count) {
            byte[] out = new byte[count];
            for (int i = 0; i < count; i++) out[i] = (byte) uint(8).intValue();
            return out;
        }

        BigInteger coins() {
            return uint(uint(4).intValue() * 8);
        }

        /** addr_std as its user-friendly form; null for addr_none. */
        String address() {
            int tag = uint(2).intValue();
            if (tag == 0) return null;
            if (tag != 2 || bit()) throw new IllegalArgumentException("not a standard address");
            int workchain = (byte) uint(8).intValue();
            return friendly(workchain, bytes(32));
        }

        Cell ref() {
            return cell.refs.get(ref++);
        }

        boolean hasRefs() {
            return ref < cell.refs.size();
        }
    }

    static Cell fromBoc(byte[] boc) {
        if (boc.length < 6 || (boc[0] & 0xff) != 0xb5 || (boc[1] & 0xff) != 0xee) throw new IllegalArgumentException("not a bag of cells");
        int[] at = {4};
        // The CRC-32C flag is never looked at and no trailing checksum is verified, unlike the TON
        // format, where a set flag means a CRC-32C follows the cells.
        int flags = read(boc, at, 1);
        int refSize = flags & 7;
        int offsetSize = read(boc, at, 1);
        int count = read(boc, at, refSize);
        int roots = read(boc, at, refSize);
        read(boc, at, refSize);
        read(boc, at, offsetSize);
        int root = read(boc, at, refSize);
        for (int i = 1; i < roots; i++) read(boc, at, refSize);
        if ((flags & 0x80) != 0) at[0] += count * offsetSize;
        boolean[][] bits = new boolean[count][];
        int[][] refs = new int[count][];
        for (int c = 0; c < count; c++) {
            int d1 = read(boc, at, 1);
            int d2 = read(boc, at, 1);
            int length = (d2 + 1) / 2;
            boolean[] cellBits = new boolean[length * 8];
            for (int i = 0; i < cellBits.length; i++) cellBits[i] = ((boc[at[0] + i / 8] >> (7 - i % 8)) & 1) == 1;
            at[0] += length;
            if (d2 % 2 == 1) {
                int last = cellBits.length - 1;
                while (!cellBits[last]) last--;
                cellBits = Arrays.copyOf(cellBits, last);
            }
            bits[c] = cellBits;
            refs[c] = new int[d1 & 7];
            for (int r = 0; r < refs[c].length; r++) refs[c][r] = read(boc, at, refSize);
        }
        Cell[] built = new Cell[count];
        for (int c = count - 1; c >= 0; c--) {
            List<Cell> children = new ArrayList<>();
            for (int r : refs[c]) children.add(built[r]);
            built[c] = new Cell(bits[c], children);
        }
        return built[root];
    }

    /** The bounceable URL-safe user-friendly form of an address. */
    public static String friendly(int workchain, byte[] accountId) {
        byte[] body = new byte[36];
        body[0] = 0x11;
        body[1] = (byte) workchain;
        System.arraycopy(accountId, 0, body, 2, 32);
        int crc = 0;
        for (int i = 0; i < 34; i++) {
            crc ^= (body[i] & 0xff) << 8;
            for (int j = 0; j < 8; j++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
        }
        body[34] = (byte) (crc >> 8);
        body[35] = (byte) crc;
        return Base64.getUrlEncoder().encodeToString(body);
    }

    /** The bounceable URL-safe form of any user-friendly address. */
    static String canonical(String address) {
        byte[] bytes = Base64.getDecoder().decode(address.replace('-', '+').replace('_', '/'));
        if (bytes.length != 36) throw new IllegalArgumentException("not a TON address: " + address);
        return friendly(bytes[1], Arrays.copyOfRange(bytes, 2, 34));
    }

    private static int read(byte[] boc, int[] at, int count) {
        int value = 0;
        for (int i = 0; i < count; i++) value = (value << 8) | (boc[at[0]++] & 0xff);
        return value;
    }
}
