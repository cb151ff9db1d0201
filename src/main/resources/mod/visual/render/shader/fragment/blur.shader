#version 120

uniform sampler2D diffuseSamper;
uniform vec2 texel;

void main() {
    vec4 sum = vec4(0.0);
    for (int x = -2; x <= 2; x++) {
        for (int y = -2; y <= 2; y++) {
            sum += texture2D(diffuseSamper, gl_TexCoord[0].st + vec2(x, y) * texel);
        }
    }
    gl_FragColor = sum / 25.0;
}
