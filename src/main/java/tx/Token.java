package tx;

import app.cardano.CborWriter;
import org.bouncycastle.crypto.digests.Blake2bDigest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A Cardano transaction as the senders (app.balance2.AdaSender, SignedTransactionBuilder) build it: the inputs (the
 * unspent outputs spent), the outputs, the slot it is valid until, its fee and the signatures. Encoded as CBOR: body
 * {0 inputs [[hash, index]], 1 outputs [[address, value]], 2 fee, 3 ttl}, then {0 [[key, signature]]}, true, null; a
 * value is the lovelace, or [lovelace, {policy id: {asset name: quantity}}] when the output carries native tokens.
 * The fee is baseFee + feePerByte per byte of the signed transaction (see api.TxFinalizer).
 */
public final class Token {
    /** The unspent outputs the transaction spends. */
    public final List<Input> inputs;
    public final List<Output> outputs;
    /** The last slot in which the transaction is valid. */
    public final long ttl;
    public final List<Witness> witnesses = new ArrayList<>();
    private long baseFee;
    private long feePerByte;
    private long fee;

    public Token(List<Input> inputs, List<Output> outputs, long ttl) {
        this.inputs = inputs;
        this.outputs = outputs;
        this.ttl = ttl;
    }

    /** The inputs (the name the transaction summaries read them by). */
    public List<Input> getAssets() {
        return inputs;
    }

    /** The inputs, under the name the transfer post reads them by (app.gateway.SendRequestBuilder: the first one's coin is the blockchain). */
    public List<Input> getItems() {
        return inputs;
    }

    public long getBaseFee() {
        return baseFee;
    }

    public void setBaseFee(long baseFee) {
        this.baseFee = baseFee;
    }

    public void setBase(long baseFee) {
        this.baseFee = baseFee;
    }

    public long getFeePerByte() {
        return feePerByte;
    }

    public void setFeePerByte(long feePerByte) {
        this.feePerByte = feePerByte;
    }

    /** The fee in lovelace, as the last api.TxFinalizer.update set it. */
    public long fee() {
        return fee;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    /** The transaction's id: the Blake2b-256 hash of its body, which each witness signs. */
    public byte[] bodyHash() {
        byte[] body = body();
        Blake2bDigest digest = new Blake2bDigest(256);
        digest.update(body, 0, body.length);
        byte[] hash = new byte[32];
        digest.doFinal(hash, 0);
        return hash;
    }

    /** The id (the body's hash) under the name the transaction summaries read it by. */
    public byte[] policyBytes() {
        return bodyHash();
    }

    /** The signed transaction (body, the witnesses added so far, valid, no metadata) as it is submitted. */
    public byte[] assetBytes() {
        return signed(witnesses);
    }

    /** The signed transaction as it is submitted (the name the transfer results read it by). */
    /** The serialized transaction ({@link #toBytes()}), under the name app.gateway.SendRequestBuilder reads it. */
    public byte[] bytes() {
        return toBytes();
    }

    public byte[] toBytes() {
        return assetBytes();
    }

    /** The size, in bytes, the signed transaction has once each key of its inputs' addresses has signed it. */
    public int signedSize() {
        Set<String> signers = new LinkedHashSet<>();
        for (Input input : inputs) signers.add(input.address);
        List<Witness> placeholders = new ArrayList<>();
        for (int i = 0; i < signers.size(); i++) {
            byte[] key = new byte[32];
            key[0] = (byte) i;
            key[1] = (byte) (i >> 8);
            placeholders.add(new Witness(new byte[64], key));
        }
        return signed(placeholders).length;
    }

    private byte[] signed(List<Witness> all) {
        // One witness a key: an input's key signs once however many of its outputs the transaction spends.
        Map<String, Witness> byKey = new LinkedHashMap<>();
        for (Witness witness : all) byKey.putIfAbsent(java.util.Arrays.toString(witness.publicKey), witness);
        CborWriter witnessSet = new CborWriter().map(1).uint(0).array(byKey.size());
        for (Witness witness : byKey.values()) witnessSet.array(2).bytes(witness.publicKey).bytes(witness.signature);
        return new CborWriter().array(4).raw(body()).raw(witnessSet.toByteArray()).bool(true).nil().toByteArray();
    }

    private byte[] body() {
        CborWriter writer = new CborWriter().map(4).uint(0).array(inputs.size());
        for (Input input : inputs) writer.array(2).bytes(input.hash).uint(input.index);
        writer.uint(1).array(outputs.size());
        for (Output output : outputs) {
            if (output.lovelace < 0) throw new IllegalArgumentException("Not enough ADA for the outputs and the fee");
            writer.array(2).bytes(output.addressBytes);
            Map<String, List<Output.Bundle.Asset>> policies = new LinkedHashMap<>();
            Map<String, byte[]> policyIds = new LinkedHashMap<>();
            for (Output.Bundle bundle : output.bundles) {
                for (Output.Bundle.Asset asset : bundle.assets) {
                    if (asset.quantity < 0) throw new IllegalArgumentException("Not enough of the token for the amount");
                    // A quantity of 0 is no token: the ledger takes no empty entries.
                    if (asset.quantity == 0) continue;
                    String key = java.util.Arrays.toString(bundle.policyId);
                    policyIds.put(key, bundle.policyId);
                    policies.computeIfAbsent(key, k -> new ArrayList<>()).add(asset);
                }
            }
            if (policies.isEmpty()) {
                writer.uint(output.lovelace);
            } else {
                writer.array(2).uint(output.lovelace).map(policies.size());
                for (Map.Entry<String, List<Output.Bundle.Asset>> policy : policies.entrySet()) {
                    writer.bytes(policyIds.get(policy.getKey())).map(policy.getValue().size());
                    for (Output.Bundle.Asset asset : policy.getValue()) writer.bytes(asset.assetName).uint(asset.quantity);
                }
            }
        }
        return writer.uint(2).uint(fee).uint(3).uint(ttl).toByteArray();
    }

    /** An unspent output: its transaction's hash, its index there, what it holds (unit, quantity) and its address. */
    public static final class Input {
        public final byte[] hash;
        public final long index;
        public final List<Asset> assets;
        public final String address;

        public Input(byte[] hash, long index, List<Asset> assets, String address) {
            this.hash = hash;
            this.index = index;
            this.assets = assets;
            this.address = address;
        }

        /** The address (the name the transaction summaries read it by: the sender). */
        public String getName() {
            return address;
        }

        /** The coin the output holds: ADA (its lovelace; native tokens ride along), the blockchain's coin. */
        public String getSymbol() {
            return "ADA";
        }

        /** An amount the output holds: "lovelace" or a token's unit (policy id + asset name, hex). */
        public static final class Asset {
            public final String unit;
            public final long quantity;

            public Asset(String unit, long quantity) {
                this.unit = unit;
                this.quantity = quantity;
            }
        }
    }

    /**
     * An output: the receiver's ([Type.ORDINARY]) or the sender's change ([Type.CHANGE], which api.TxFinalizer
     * balances), the address (bytes and text), the lovelace and the native tokens by policy.
     */
    public static final class Output {
        public final Type type;
        public final byte[] addressBytes;
        public long lovelace;
        public final List<Bundle> bundles;
        public final String address;

        public Output(Type type, byte[] addressBytes, long lovelace, List<Bundle> bundles, String address) {
            this.type = type;
            this.addressBytes = addressBytes;
            this.lovelace = lovelace;
            this.bundles = bundles;
            this.address = address;
        }

        public enum Type { ORDINARY, CHANGE }

        /** The tokens of one policy. */
        public static final class Bundle {
            public final List<Asset> assets;
            public final byte[] policyId;

            public Bundle(List<Asset> assets, byte[] policyId) {
                this.assets = assets;
                this.policyId = policyId;
            }

            public static final class Asset {
                public final byte[] assetName;
                public long quantity;

                public Asset(byte[] assetName, long quantity) {
                    this.assetName = assetName;
                    this.quantity = quantity;
                }
            }
        }
    }

    /** A key's signature of the body's hash. */
    public static final class Witness {
        public final byte[] signature;
        public final byte[] publicKey;

        public Witness(byte[] signature, byte[] publicKey) {
            this.signature = signature;
            this.publicKey = publicKey;
        }
    }
}
