/*
 * Reads a raw transaction into its inputs, outputs and witnesses, writes it back with or without
 * the witness section, and builds the double-SHA-256 digests that signatures cover, in both the
 * legacy form and the BIP 143 form.
 */
package btcnode;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the BtcNode stand-in: a Bitcoin-format transaction read from its raw bytes (legacy or
 * segwit serialization), with the signature hashes that its inputs sign.
 */
final class ParsedTx {
    static final class Input {
        byte[] prevHash;
        long prevIndex;
        byte[] script;
        long sequence;
        List<byte[]> witness = new ArrayList<>();
    }

    static final class Output {
        long value;
        byte[] script;
    }

    long version;
    long lockTime;
    final List<Input> inputs = new ArrayList<>();
    final List<Output> outputs = new ArrayList<>();
    boolean segwit;

    static ParsedTx parse(byte[] raw) {
        ByteBuffer in = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
        ParsedTx tx = new ParsedTx();
        tx.version = in.getInt() & 0xffffffffL;
        long count = varInt(in);
        if (count == 0) {
            if (in.get() != 1) throw new IllegalArgumentException("bad segwit flag");
            tx.segwit = true;
            count = varInt(in);
        }
        for (long i = 0; i < count; i++) {
            Input input = new Input();
            input.prevHash = bytes(in, 32);
            input.prevIndex = in.getInt() & 0xffffffffL;
            input.script = bytes(in, (int) varInt(in));
            input.sequence = in.getInt() & 0xffffffffL;
            tx.inputs.add(input);
        }
        long outs = varInt(in);
        for (long i = 0; i < outs; i++) {
            Output output = new Output();
            output.value = in.getLong();
            output.script = bytes(in, (int) varInt(in));
            tx.outputs.add(output);
        }
        if (tx.segwit) {
            for (Input input : tx.inputs) {
                long items = varInt(in);
                for (long k = 0; k < items; k++) input.witness.add(bytes(in, (int) varInt(in)));
            }
        }
        tx.lockTime = in.getInt() & 0xffffffffL;
        if (in.hasRemaining()) throw new IllegalArgumentException("trailing bytes after transaction");
        if (tx.inputs.isEmpty() || tx.outputs.isEmpty()) throw new IllegalArgumentException("transaction without inputs or outputs");
        return tx;
    }

    byte[] serialize(boolean withWitness) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean witness = withWitness && segwit;
        write(out, BtcNode.le32(version));
        if (witness) {
            out.write(0);
            out.write(1);
        }
        writeVarInt(out, inputs.size());
        for (Input input : inputs) writeInput(out, input, input.script);
        writeOutputs(out);
        if (witness) {
            for (Input input : inputs) {
                writeVarInt(out, input.witness.size());
                for (byte[] item : input.witness) {
                    writeVarInt(out, item.length);
                    write(out, item);
                }
            }
        }
        write(out, BtcNode.le32(lockTime));
        return out.toByteArray();
    }

    /** Original (pre-segwit) signature hash of input [index] for SIGHASH_ALL. */
    byte[] legacySighash(int index, byte[] scriptCode, int hashType) {
        // Bitcoin's legacy signature hashing also takes SIGHASH_NONE, SIGHASH_SINGLE and the
        // ANYONECANPAY flag, but this stub throws for every hash type except SIGHASH_ALL.
        if (hashType != 1) throw new IllegalArgumentException("only SIGHASH_ALL is accepted");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, BtcNode.le32(version));
        writeVarInt(out, inputs.size());
        for (int i = 0; i < inputs.size(); i++) {
            writeInput(out, inputs.get(i), i == index ? scriptCode : new byte[0]);
        }
        writeOutputs(out);
        write(out, BtcNode.le32(lockTime));
        write(out, BtcNode.le32(hashType));
        return BtcNode.sha256d(out.toByteArray());
    }

    /** BIP 143 signature hash of input [index] for SIGHASH_ALL (Bitcoin Cash: SIGHASH_ALL | FORKID). */
    byte[] segwitSighash(int index, byte[] scriptCode, long amount, int hashType) {
        // Here too, a digest is built only for SIGHASH_ALL, with or without the fork-id bit,
        // although BIP 143 also defines the NONE, SINGLE and ANYONECANPAY variants.
        if ((hashType & ~BtcNode.SIGHASH_FORKID) != 1) throw new IllegalArgumentException("only SIGHASH_ALL is accepted");
        ByteArrayOutputStream prevouts = new ByteArrayOutputStream();
        ByteArrayOutputStream sequences = new ByteArrayOutputStream();
        for (Input input : inputs) {
            write(prevouts, input.prevHash);
            write(prevouts, BtcNode.le32(input.prevIndex));
            write(sequences, BtcNode.le32(input.sequence));
        }
        ByteArrayOutputStream outs = new ByteArrayOutputStream();
        for (Output o : outputs) writeOutput(outs, o);
        Input input = inputs.get(index);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, BtcNode.le32(version));
        write(out, BtcNode.sha256d(prevouts.toByteArray()));
        write(out, BtcNode.sha256d(sequences.toByteArray()));
        write(out, input.prevHash);
        write(out, BtcNode.le32(input.prevIndex));
        writeVarInt(out, scriptCode.length);
        write(out, scriptCode);
        write(out, BtcNode.le64(amount));
        write(out, BtcNode.le32(input.sequence));
        write(out, BtcNode.sha256d(outs.toByteArray()));
        write(out, BtcNode.le32(lockTime));
        write(out, BtcNode.le32(hashType));
        return BtcNode.sha256d(out.toByteArray());
    }

    /** The data pushes of a script made only of direct pushes (as a P2PKH scriptSig is). */
    static List<byte[]> pushes(byte[] script) {
        List<byte[]> list = new ArrayList<>();
        int i = 0;
        while (i < script.length) {
            int op = script[i++] & 0xff;
            int len;
            if (op >= 1 && op <= 75) {
                len = op;
            } else if (op == 76) {
                len = script[i++] & 0xff;
            } else if (op == 77) {
                len = (script[i] & 0xff) | ((script[i + 1] & 0xff) << 8);
                i += 2;
            } else {
                throw new IllegalArgumentException("scriptSig holds a non-push opcode");
            }
            list.add(Arrays.copyOfRange(script, i, i + len));
            i += len;
        }
        return list;
    }

    private void writeInput(ByteArrayOutputStream out, Input input, byte[] script) {
        write(out, input.prevHash);
        write(out, BtcNode.le32(input.prevIndex));
        writeVarInt(out, script.length);
        write(out, script);
        write(out, BtcNode.le32(input.sequence));
    }

    private void writeOutputs(ByteArrayOutputStream out) {
        writeVarInt(out, outputs.size());
        for (Output o : outputs) writeOutput(out, o);
    }

    private static void writeOutput(ByteArrayOutputStream out, Output o) {
        write(out, BtcNode.le64(o.value));
        writeVarInt(out, o.script.length);
        write(out, o.script);
    }

    private static long varInt(ByteBuffer in) {
        int first = in.get() & 0xff;
        if (first < 0xfd) return first;
        if (first == 0xfd) return in.getShort() & 0xffff;
        if (first == 0xfe) return in.getInt() & 0xffffffffL;
        return in.getLong();
    }

    private static void writeVarInt(ByteArrayOutputStream out, long value) {
        if (value < 0xfd) {
            out.write((int) value);
        } else if (value <= 0xffff) {
            out.write(0xfd);
            out.write((int) value & 0xff);
            out.write((int) (value >>> 8) & 0xff);
        } else {
            out.write(0xfe);
            write(out, BtcNode.le32(value));
        }
    }

    private static byte[] bytes(ByteBuffer in, int n) {
        byte[] b = new byte[n];
        in.get(b);
        return b;
    }

    private static void write(ByteArrayOutputStream out, byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }
}
